/*
 * Success callback of the presenter's user subscription; it casts each emitted item to User and
 * passes it to the view's showUser.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class UserConsumer implements Action1 {

    private final ProfileView view;

    private UserConsumer(ProfileView view) {
        this.view = view;
    }

    public static Action1 create(ProfileView view) {
        return new UserConsumer(view);
    }

    @Override
    public void call(Object user) {
        view.showUser((User) user);
    }
}
