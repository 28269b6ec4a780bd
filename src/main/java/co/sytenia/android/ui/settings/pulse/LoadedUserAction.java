/*
 * Rx success callback for the presenter's user subscription in onStart: each emitted object is
 * cast to User and passed to the view's onUserLoaded.
 */
package co.sytenia.android.ui.settings.pulse;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class LoadedUserAction implements Action1 {
    private final PulseSettingsView view;

    private LoadedUserAction(PulseSettingsView view) {
        this.view = view;
    }

    public static Action1 create(PulseSettingsView view) {
        return new LoadedUserAction(view);
    }

    @Override
    public void call(Object user) {
        view.onUserLoaded((User) user);
    }
}
