package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import rx.functions.Func1;
import rx.Observable;

/**
 * The flatMap function in ListSubscriptionsObservable.subscribe. It turns each connected client
 * into the observable from listSubscriptions, whose items are the data types that handleListResult
 * emits, one per recording subscription.
 */
final class ClientListFunc implements Func1<GoogleApiClient, Observable<DataType>> {

    private final ListSubscriptionsObservable owner;

    private ClientListFunc(final ListSubscriptionsObservable owner) {
        this.owner = owner;
    }

    public static Func1<GoogleApiClient, Observable<DataType>> of(final ListSubscriptionsObservable owner) {
        return new ClientListFunc(owner);
    }

    @Override
    public Observable<DataType> call(final GoogleApiClient client) {
        return owner.listSubscriptions(client);
    }
}
