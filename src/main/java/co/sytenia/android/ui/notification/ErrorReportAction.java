/*
 * Error callback for the sync-state subscription started by
 * NotificationPresenter.observeSyncState. Every error goes to the stored view's showError.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class ErrorReportAction implements Action1<Throwable> {
    private final NotificationBarView target;

    private ErrorReportAction(NotificationBarView target) {
        this.target = target;
    }

    public static Action1<Throwable> of(NotificationBarView target) {
        return new ErrorReportAction(target);
    }

    @Override
    public void call(Throwable error) {
        target.showError(error);
    }
}
