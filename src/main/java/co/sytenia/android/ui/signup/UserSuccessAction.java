/*
 * Success callback that casts each emitted value to User and calls SignupPresenter.enableTracking
 * with it, on the presenter captured by the static create factory.
 */
package co.sytenia.android.ui.signup;

import co.sytenia.android.model.User;

import rx.functions.Action1;

final class UserSuccessAction implements Action1 {
    private final SignupPresenter presenter;

    private UserSuccessAction(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignupPresenter presenter) {
        return new UserSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.enableTracking((User) o);
    }
}
