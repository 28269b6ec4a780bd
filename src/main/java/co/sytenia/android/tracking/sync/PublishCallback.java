/*
 * Binds a SyncAdapter and a fixed PublishData into an Rx Func1 that maps the user emitted by
 * humanPublisher.refreshUser() to the publish Observable from SyncAdapter.toPublishObservable.
 * onPerformSync places it in flatMap, so the upload is subscribed only after the user refresh
 * emits.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.PublishData;

final class PublishCallback implements rx.functions.Func1<User, rx.Observable<String>> {

    private final SyncAdapter syncAdapter;
    private final PublishData publishData;

    private PublishCallback(SyncAdapter syncAdapter, PublishData publishData) {
        this.syncAdapter = syncAdapter;
        this.publishData = publishData;
    }

    public static rx.functions.Func1<User, rx.Observable<String>> create(SyncAdapter syncAdapter, PublishData publishData) {
        return new PublishCallback(syncAdapter, publishData);
    }

    @Override
    public rx.Observable<String> call(User user) {
        return syncAdapter.toPublishObservable(publishData, user);
    }
}
