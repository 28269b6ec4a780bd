/*
 * Built per client by ActivityUpdatesObservable.createObservable. Subscribing hands the client and
 * subscriber to startUpdates, which registers a new receiver and requests updates, so each
 * subscription replaces the receiver field on the shared observable.
 */
package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognitionResult;

import rx.Subscriber;

/** Action responsible for registering for activity updates. */
final class SubscribeUpdatesAction implements rx.Observable.OnSubscribe<ActivityRecognitionResult> {

    private final ActivityUpdatesObservable observable;
    private final GoogleApiClient client;

    private SubscribeUpdatesAction(final ActivityUpdatesObservable observable,
                                   final GoogleApiClient client) {
        this.observable = observable;
        this.client = client;
    }

    public static rx.Observable.OnSubscribe<ActivityRecognitionResult> of(
            final ActivityUpdatesObservable observable,
            final GoogleApiClient client) {

        return new SubscribeUpdatesAction(observable, client);
    }

    @Override
    public void call(final Subscriber<? super ActivityRecognitionResult> subscriber) {
        // The subscriber is not completed here; results reach it later through ActivityReceiver
        // until terminate runs.
        observable.startUpdates(client, subscriber);
    }
}
