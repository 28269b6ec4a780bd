package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.q;
import com.google.android.gms.location.ActivityRecognitionResult;

import rx.x;

/** Action responsible for registering for activity updates. */
final class SubscribeUpdatesAction implements rx.q<ActivityRecognitionResult> {

    /**
     * The client is fixed at construction. Every call registers updates against that client and
     * replaces the observable's receiver with a new one.
     */
    private final ActivityUpdatesObservable observable;
    private final q client;

    private SubscribeUpdatesAction(final ActivityUpdatesObservable observable,
                                   final q client) {
        this.observable = observable;
        this.client = client;
    }

    public static rx.q<ActivityRecognitionResult> of(
            final ActivityUpdatesObservable observable,
            final q client) {

        return new SubscribeUpdatesAction(observable, client);
    }

    @Override
    public void call(final x<? super ActivityRecognitionResult> subscriber) {
        observable.startUpdates(client, subscriber);
    }
}
