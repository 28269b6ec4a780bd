package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import rx.b.f;
import rx.c_2;

/**
 * Maps the client to the stream from listSubscriptions. No request is sent until that stream is
 * subscribed.
 */
final class ClientListFunc implements f<q, c_2<DataType>> {

    private final ListSubscriptionsObservable owner;

    private ClientListFunc(final ListSubscriptionsObservable owner) {
        this.owner = owner;
    }

    public static f<q, c_2<DataType>> of(final ListSubscriptionsObservable owner) {
        return new ClientListFunc(owner);
    }

    @Override
    public c_2<DataType> call(final q client) {
        return owner.listSubscriptions(client);
    }
}
