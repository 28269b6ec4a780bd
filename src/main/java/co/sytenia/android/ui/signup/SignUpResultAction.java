/*
 * Success callback that casts each emitted value to Serializable and passes it to
 * SignupPresenter.onLoginSuccess, on the presenter bound through the static create factory.
 */
package co.sytenia.android.ui.signup;

import java.io.Serializable;

import rx.functions.Action1;

final class SignUpResultAction implements Action1 {
    private final SignupPresenter presenter;

    private SignUpResultAction(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignupPresenter presenter) {
        return new SignUpResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoginSuccess((Serializable) o);
    }
}
