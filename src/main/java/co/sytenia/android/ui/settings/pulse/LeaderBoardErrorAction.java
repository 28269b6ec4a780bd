package co.sytenia.android.ui.settings.pulse;

import rx.b.b_2;

/**
 * Stateless shared instance; an error is only logged and reaches no view.
 */
final class LeaderBoardErrorAction implements b_2 {
    private static final LeaderBoardErrorAction INSTANCE = new LeaderBoardErrorAction();

    private LeaderBoardErrorAction() {}

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        PulseSettingsPresenter.logLeaderBoardError((Throwable) throwable);
    }
}
