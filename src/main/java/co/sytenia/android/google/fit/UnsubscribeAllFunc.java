package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

import rx.b.f;
import rx.c_2;

/**
 * Maps the client to the combined removal stream. Each call builds new inner streams for both data
 * types.
 */
final class UnsubscribeAllFunc implements f<q, c_2<? extends List<DataType>>> {

    private final UnsubscribeDataTypesObservable owner;

    private UnsubscribeAllFunc(final UnsubscribeDataTypesObservable owner) {
        this.owner = owner;
    }

    public static f<q, c_2<? extends List<DataType>>> of(
            final UnsubscribeDataTypesObservable owner) {
        return new UnsubscribeAllFunc(owner);
    }

    @Override
    public c_2<? extends List<DataType>> call(final q client) {
        return owner.unsubscribeAll(client);
    }
}
