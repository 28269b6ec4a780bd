/*
 * Success callback for resetPassword; each emitted Void goes to LoginPresenter.onResetSuccess,
 * which tells the view the reset email was sent.
 */
package co.sytenia.android.ui.signup.a;

import rx.functions.Action1;

final class ResetSuccessAction implements Action1 {
    private final LoginPresenter presenter;

    private ResetSuccessAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenter presenter) {
        return new ResetSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onResetSuccess((Void) o);
    }
}
