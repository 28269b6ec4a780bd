package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;

import rx.b.b_2;

final class LeaderBoardUpdatedAction implements b_2 {
    private final PulseSettingsView view;

    private LeaderBoardUpdatedAction(PulseSettingsView view) {
        this.view = view;
    }

    public static b_2 create(PulseSettingsView view) {
        return new LeaderBoardUpdatedAction(view);
    }

    @Override
    public void call(Object user) {
        // Only onUserUpdated is called, so switch values are not reset from the returned user.
        view.onUserUpdated((User) user);
    }
}
