package co.sytenia.android.tracking.sync;

import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.PublishData;

/**
 * Passes the user emitted by refreshUser on to the publish call. It holds the adapter and the data
 * collected for this single sync.
 */
final class PublishCallback implements rx.b.f<User, rx.c_2> {

    private final SyncAdapter syncAdapter;
    private final PublishData publishData;

    private PublishCallback(SyncAdapter syncAdapter, PublishData publishData) {
        this.syncAdapter = syncAdapter;
        this.publishData = publishData;
    }

    public static rx.b.f<User, rx.c_2> create(SyncAdapter syncAdapter, PublishData publishData) {
        return new PublishCallback(syncAdapter, publishData);
    }

    @Override
    public rx.c_2 call(User user) {
        return syncAdapter.toPublishObservable(publishData, user);
    }
}
