/*
 * Shared, stateless Transformer that the leaderboard toggle passes to updateProfileWith; it casts
 * its input to User and returns the ProfileUpdate that inverts that user's leaderboard opt-in.
 */
package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.Transformer;

final class LeaderBoardUpdateFunc implements Transformer {
    private static final LeaderBoardUpdateFunc INSTANCE = new LeaderBoardUpdateFunc();

    private LeaderBoardUpdateFunc() {}

    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object user) {
        return PulseSettingsPresenter.buildLeaderBoardUpdate((User) user);
    }
}
