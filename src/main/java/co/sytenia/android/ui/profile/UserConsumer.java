package co.sytenia.android.ui.profile;

import co.sytenia.android.model.User;

import rx.b.b_2;

/**
 * Forwards each mapped user to view.showUser. Input of any other type fails the cast.
 */
final class UserConsumer implements b_2 {

    private final ProfileView view;

    private UserConsumer(ProfileView view) {
        this.view = view;
    }

    public static b_2 create(ProfileView view) {
        return new UserConsumer(view);
    }

    @Override
    public void call(Object user) {
        view.showUser((User) user);
    }
}
