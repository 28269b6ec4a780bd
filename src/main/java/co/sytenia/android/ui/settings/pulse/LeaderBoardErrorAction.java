/*
 * Shared, stateless Rx error callback for the leaderboard toggle: it casts the received object to
 * Throwable and hands it to the presenter's static leaderboard error logger.
 */
package co.sytenia.android.ui.settings.pulse;

import rx.functions.Action1;

final class LeaderBoardErrorAction implements Action1 {
    private static final LeaderBoardErrorAction INSTANCE = new LeaderBoardErrorAction();

    private LeaderBoardErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        PulseSettingsPresenter.logLeaderBoardError((Throwable) throwable);
    }
}
