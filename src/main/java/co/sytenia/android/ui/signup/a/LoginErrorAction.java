/*
 * Error callback for the login stream; it forwards the Throwable to LoginPresenter.handleError,
 * which clears loading and turns the error into a title.
 */
package co.sytenia.android.ui.signup.a;

import rx.functions.Action1;

final class LoginErrorAction implements Action1 {
    private final LoginPresenter presenter;

    private LoginErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
