package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognitionResult;

import rx.functions.Func1;
import rx.Observable;

/**
 * The flatMap function in ActivityUpdatesObservable.subscribe, which turns each connected client
 * into the update stream from createObservable.
 */
final class RequestUpdatesFunc implements Func1<GoogleApiClient, Observable<ActivityRecognitionResult>> {

    private final ActivityUpdatesObservable observable;

    private RequestUpdatesFunc(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static Func1<GoogleApiClient, Observable<ActivityRecognitionResult>> of(final ActivityUpdatesObservable observable) {
        return new RequestUpdatesFunc(observable);
    }

    @Override
    public Observable<ActivityRecognitionResult> call(final GoogleApiClient client) {
        // Nothing is registered yet: updates start only when flatMap subscribes to this
        // observable, which runs startUpdates through SubscribeUpdatesAction.
        return observable.createObservable(client);
    }
}
