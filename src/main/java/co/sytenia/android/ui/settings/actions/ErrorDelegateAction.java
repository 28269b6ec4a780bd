/*
 * Wraps a ProfilePresenter as an Rx Action1<Throwable>, built only through the static create
 * factory, for use as a subscriber's error callback.
 */
package co.sytenia.android.ui.settings.actions;

import rx.functions.Action1;

/**
 * Unlike ErrorAction, this hands the Throwable to presenter.handleAccountError rather than showError.
 */
final class ErrorDelegateAction implements Action1<Throwable> {
    private final ProfilePresenter presenter;

    private ErrorDelegateAction(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(ProfilePresenter presenter) {
        return new ErrorDelegateAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        // Runs once for each error delivered to the subscriber.
        presenter.handleAccountError(throwable);
    }

}
