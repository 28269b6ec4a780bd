/*
 * Error callback that forwards each Throwable from an RxJava stream to
 * SignupPresenter.onTrackingError, on the presenter bound once through the static create factory.
 */
package co.sytenia.android.ui.signup;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final SignupPresenter presenter;

    private ErrorAction(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignupPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onTrackingError((Throwable) o);
    }
}
