/*
 * Rx success callback for the avatar toggle that keeps the view it was created with and passes
 * each emitted object, cast to User, to that view's onUserUpdated.
 */
package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class AvatarUpdatedAction implements Action1 {
    private final PulseSettingsView view;

    private AvatarUpdatedAction(PulseSettingsView view) {
        this.view = view;
    }

    public static Action1 create(PulseSettingsView view) {
        return new AvatarUpdatedAction(view);
    }

    @Override
    public void call(Object user) {
        view.onUserUpdated((User) user);
    }
}
