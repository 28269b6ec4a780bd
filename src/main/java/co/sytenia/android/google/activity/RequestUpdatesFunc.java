package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.q;
import com.google.android.gms.location.ActivityRecognitionResult;

import rx.b.f;
import rx.c_2;

/**
 * Maps the client to the update stream. Building that stream does not start updates;
 * SubscribeUpdatesAction.call does that through startUpdates.
 */
final class RequestUpdatesFunc implements f<q, c_2<ActivityRecognitionResult>> {

    private final ActivityUpdatesObservable observable;

    private RequestUpdatesFunc(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static f<q, c_2<ActivityRecognitionResult>> of(final ActivityUpdatesObservable observable) {
        return new RequestUpdatesFunc(observable);
    }

    @Override
    public c_2<ActivityRecognitionResult> call(final q client) {
        return observable.createObservable(client);
    }
}
