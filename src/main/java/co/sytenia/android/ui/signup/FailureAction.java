/*
 * Error callback that forwards each Throwable to SignupPresenter.onProfileUpdateError, with the
 * target presenter bound once through create because the constructor is private.
 */
package co.sytenia.android.ui.signup;

import rx.functions.Action1;

final class FailureAction implements Action1 {
    private final SignupPresenter presenter;

    private FailureAction(SignupPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SignupPresenter presenter) {
        return new FailureAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onProfileUpdateError((Throwable) o);
    }
}
