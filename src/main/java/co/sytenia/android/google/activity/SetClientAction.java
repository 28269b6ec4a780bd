package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.GoogleApiClient;

import rx.functions.Action1;

/**
 * A doOnNext action that stores each emitted client on the observable, so that terminate can later
 * remove updates and disconnect it. It runs before RequestUpdatesFunc for the same client.
 */
final class SetClientAction implements Action1<GoogleApiClient> {

    private final ActivityUpdatesObservable observable;

    private SetClientAction(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static Action1<GoogleApiClient> of(final ActivityUpdatesObservable observable) {
        return new SetClientAction(observable);
    }

    @Override
    public void call(final GoogleApiClient client) {
        observable.setClient(client);
    }
}
