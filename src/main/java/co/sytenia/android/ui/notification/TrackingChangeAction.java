/*
 * Next-value callback for the tracking-flag stream. It unboxes each Boolean and passes it to
 * presenter.onTrackingChanged, so a null value would throw NullPointerException before the
 * presenter sees it.
 */
package co.sytenia.android.ui.notification;

import rx.functions.Action1;

final class TrackingChangeAction implements Action1<Boolean> {
    private final NotificationPresenter presenter;

    private TrackingChangeAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Boolean> of(NotificationPresenter presenter) {
        return new TrackingChangeAction(presenter);
    }

    @Override
    public void call(Boolean trackingEnabled) {
        presenter.onTrackingChanged(trackingEnabled);
    }
}
