/*
 * Adapts a ProfilePresenter into an Rx Action1 error callback: the static create factory wraps the
 * presenter, and call forwards each Throwable to presenter.showError.
 */
package co.sytenia.android.ui.settings.actions;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private final ProfilePresenter presenter;

    private ErrorAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ProfilePresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }

}
