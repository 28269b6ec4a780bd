/*
 * Success callback for a last-name update: the User returned by the repository goes to showUser,
 * so every user row is refreshed, not just the last name.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class ShowUpdatedLastNameAction implements Action1<User> {
    private final ProfileSettingsView view;

    private ShowUpdatedLastNameAction(ProfileSettingsView view) {
        this.view = view;
    }

    public static Action1 create(ProfileSettingsView view) {
        return new ShowUpdatedLastNameAction(view);
    }

    @Override
    public void call(User user) {
        this.view.showUser(user);
    }
}
