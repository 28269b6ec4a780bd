/*
 * Error callback for the tracking-preferences subscription in NotificationPresenter. Each
 * Throwable it receives is handed to the stored view's showError.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {
    private final NotificationBarView target;

    private ErrorLogAction(NotificationBarView target) {
        this.target = target;
    }

    public static Action1<Throwable> of(NotificationBarView target) {
        return new ErrorLogAction(target);
    }

    @Override
    public void call(Throwable error) {
        target.showError(error);
    }
}
