package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

import rx.b.f;
import rx.c_2;

/**
 * Maps the client to the combined stream. Each call builds new inner streams for both data types.
 */
final class SubscribeAllFunc implements f<q, c_2<? extends List<DataType>>> {

    private final SubscriptionDataTypesObservable owner;

    private SubscribeAllFunc(final SubscriptionDataTypesObservable owner) {
        this.owner = owner;
    }

    public static f<q, c_2<? extends List<DataType>>> of(
            final SubscriptionDataTypesObservable owner) {
        return new SubscribeAllFunc(owner);
    }

    @Override
    public c_2<? extends List<DataType>> call(final q client) {
        return owner.subscribeAll(client);
    }
}
