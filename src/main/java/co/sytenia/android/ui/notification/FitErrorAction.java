/*
 * Error callback of the fit check. Errors, including the TimeoutException raised when no value
 * arrives within three seconds, are passed to presenter.onFitError.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class FitErrorAction implements Action1<Throwable> {
    private final NotificationPresenter presenter;

    private FitErrorAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> of(NotificationPresenter presenter) {
        return new FitErrorAction(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onFitError(error);
    }
}
