package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import rx.x;

/**
 * Issues the subscribe request every time it is called, so each subscription to its stream sends a
 * new request.
 */
final class TypeSubscriber implements rx.q<DataType> {

    private final q client;
    private final DataType type;

    private TypeSubscriber(final q client, final DataType type) {
        this.client = client;
        this.type = type;
    }

    public static rx.q<DataType> of(final q client, final DataType type) {
        return new TypeSubscriber(client, type);
    }

    @Override
    public void call(final x<? super DataType> subscriber) {
        SubscriptionDataTypesObservable.subscribeSafely(client, type, subscriber);
    }
}
