package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

/**
 * Action that calls {@link UnsubscribeDataTypesObservable#unsubscribeSafely} for the given client and data type.
 */
final class SubscribeAction implements rx.q
{
    private final com.google.android.gms.common.api.q client;
    private final DataType dataType;


    private SubscribeAction(final com.google.android.gms.common.api.q client, final DataType dataType)
    {
        this.client = client;
        this.dataType = dataType;
    }


    /**
     * Binds the client and data type up front, so the later call needs only the subscriber. Each
     * call builds a new, independent instance.
     */
    public static rx.q create(final com.google.android.gms.common.api.q client, final DataType dataType)
    {
        return new SubscribeAction(client, dataType);
    }

    @Override
    public void call(final Object o)
    {
        // The argument must be an rx.x; any other type fails the cast.
        UnsubscribeDataTypesObservable.unsubscribeSafely(client, dataType, (rx.x) o);
    }
}
