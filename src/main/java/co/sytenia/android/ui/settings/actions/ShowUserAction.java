/*
 * Success callback for the stored user loaded in onCreate: the user is handed to the view's
 * showUser to fill the name and picture rows.
 */
package co.sytenia.android.ui.settings.actions;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class ShowUserAction implements Action1<User> {
    private final ProfileSettingsView view;

    private ShowUserAction(ProfileSettingsView view) {
        this.view = view;
    }

    public static Action1 create(ProfileSettingsView view) {
        return new ShowUserAction(view);
    }

    @Override
    public void call(User user) {
        this.view.showUser(user);
    }
}
