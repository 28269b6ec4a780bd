/*
 * Rx mapping function bound to one presenter that casts each emitted value to User and returns
 * whatever presenter.loadUserData produces for it.
 */
package co.sytenia.android.ui.public_profile;

import co.sytenia.android.model.User;

import rx.functions.Func1;

final class UserMapper implements Func1 {

    private final PublicProfilePresenter presenter;

    private UserMapper(PublicProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PublicProfilePresenter presenter) {
        return new UserMapper(presenter);
    }

    @Override
    public Object call(Object user) {
        return presenter.loadUserData((User) user);
    }
}
