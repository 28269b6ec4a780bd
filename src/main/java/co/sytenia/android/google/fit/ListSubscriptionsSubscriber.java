package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import rx.x;

/**
 * Sends a new list request on every call, using the client given at construction.
 */
final class ListSubscriptionsSubscriber implements rx.q<DataType> {

    private final q client;

    private ListSubscriptionsSubscriber(final q client) {
        this.client = client;
    }

    public static rx.q<DataType> of(final q client) {
        return new ListSubscriptionsSubscriber(client);
    }

    @Override
    public void call(final x<? super DataType> subscriber) {
        ListSubscriptionsObservable.requestListSubscriptions(client, subscriber);
    }
}
