package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;

import com.b.a.a.d;

/**
 * Stateless shared mapper from a Subscription to the DataType returned by its b().
 */
final class SubscriptionToDataType implements d<Subscription, DataType> {

    private static final SubscriptionToDataType INSTANCE = new SubscriptionToDataType();

    private SubscriptionToDataType() {
    }

    public static d<Subscription, DataType> instance() {
        return INSTANCE;
    }

    @Override
    public DataType apply(final Subscription value) {
        return value.b();
    }
}
