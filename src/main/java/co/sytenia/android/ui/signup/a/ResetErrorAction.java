package co.sytenia.android.ui.signup.a;

import rx.functions.Action1;

/**
 * Sends reset failures directly to the view's showResetError, without going through the presenter.
 */
final class ResetErrorAction implements Action1 {
    private final LoginFormView view;

    private ResetErrorAction(LoginFormView view) {
        this.view = view;
    }

    public static Action1 create(LoginFormView view) {
        return new ResetErrorAction(view);
    }

    @Override
    public void call(Object o) {
        view.showResetError((Throwable) o);
    }
}
