package co.sytenia.android.google.activity;

import com.google.android.gms.common.api.q;

import rx.b.b_2;

/**
 * Stores the client on the observable so that terminate can use it later.
 */
final class SetClientAction implements b_2<q> {

    private final ActivityUpdatesObservable observable;

    private SetClientAction(final ActivityUpdatesObservable observable) {
        this.observable = observable;
    }

    public static b_2<q> of(final ActivityUpdatesObservable observable) {
        return new SetClientAction(observable);
    }

    @Override
    public void call(final q client) {
        observable.setClient(client);
    }
}
