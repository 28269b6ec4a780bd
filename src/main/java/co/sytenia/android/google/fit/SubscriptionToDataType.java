/*
 * Used by handleListResult to turn each Subscription in a ListSubscriptionsResult into the value
 * that DataTypeForwarder emits.
 */
package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;

import com.annimon.stream.function.Function;

/**
 * Stateless shared mapper from a Subscription to the DataType returned by its getDataType().
 */
final class SubscriptionToDataType implements Function<Subscription, DataType> {

    private static final SubscriptionToDataType INSTANCE = new SubscriptionToDataType();

    private SubscriptionToDataType() {
    }

    public static Function<Subscription, DataType> instance() {
        return INSTANCE;
    }

    @Override
    public DataType apply(final Subscription value) {
        // A null Subscription throws NullPointerException here, which would abort
        // handleListResult's loop before onCompleted.
        return value.getDataType();
    }
}
