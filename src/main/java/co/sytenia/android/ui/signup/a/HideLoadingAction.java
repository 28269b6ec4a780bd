/*
 * No-argument action that calls LoginPresenter.hideLoading; resetPassword attaches it with
 * doOnTerminate so loading is cleared after both success and error.
 */
package co.sytenia.android.ui.signup.a;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final LoginPresenter presenter;

    private HideLoadingAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(LoginPresenter presenter) {
        return new HideLoadingAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideLoading();
    }
}
