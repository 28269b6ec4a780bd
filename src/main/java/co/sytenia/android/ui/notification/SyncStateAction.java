/*
 * Next-value callback for the sync stream from observeSyncState. Each SyncState delivered on the
 * main thread goes to presenter.onSyncStateChanged, which chooses between the disabled, stale and
 * cleared notices.
 */
package co.sytenia.android.ui.notification;

import co.sytenia.android.model.SyncState;

import rx.functions.Action1;

final class SyncStateAction implements Action1<SyncState> {
    private final NotificationPresenter presenter;

    private SyncStateAction(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<SyncState> of(NotificationPresenter presenter) {
        return new SyncStateAction(presenter);
    }

    @Override
    public void call(SyncState syncState) {
        presenter.onSyncStateChanged(syncState);
    }
}
