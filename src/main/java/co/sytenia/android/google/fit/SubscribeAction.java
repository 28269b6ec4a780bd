package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

/**
 * Action that calls {@link UnsubscribeDataTypesObservable#unsubscribeSafely} for the given client and data type.
 */
final class SubscribeAction implements rx.Observable.OnSubscribe
{
    private final com.google.android.gms.common.api.GoogleApiClient client;
    private final DataType dataType;


    private SubscribeAction(final com.google.android.gms.common.api.GoogleApiClient client, final DataType dataType)
    {
        this.client = client;
        this.dataType = dataType;
    }


    /**
     * Binds the client and data type up front, so the later call needs only the subscriber. Each
     * call builds a new, independent instance.
     */
    public static rx.Observable.OnSubscribe create(final com.google.android.gms.common.api.GoogleApiClient client, final DataType dataType)
    {
        return new SubscribeAction(client, dataType);
    }

    @Override
    public void call(final Object o)
    {
        // The argument must be an rx.Subscriber; any other type fails the cast.
        UnsubscribeDataTypesObservable.unsubscribeSafely(client, dataType, (rx.Subscriber) o);
    }
}
