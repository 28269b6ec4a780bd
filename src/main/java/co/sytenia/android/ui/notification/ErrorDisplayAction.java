/*
 * Error callback for the connectivity subscription in NotificationPresenter. It holds the
 * notification bar view and passes each error it receives to that view's showError.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class ErrorDisplayAction implements Action1<Throwable> {
    private final NotificationBarView target;

    private ErrorDisplayAction(NotificationBarView target) {
        this.target = target;
    }

    public static Action1<Throwable> of(NotificationBarView target) {
        return new ErrorDisplayAction(target);
    }

    @Override
    public void call(Throwable error) {
        target.showError(error);
    }
}
