package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

import logging.tree.a_2;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.c_2;
import rx.x;

/**
 * Subscribes to the recording of two fitness data types and emits both together.
 */
public class SubscriptionDataTypesObservable extends ContextOnSubscribe {

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((x) o);
    }

    public static c_2<List<DataType>> create(final Context context) {
        return c_2.a(new SubscriptionDataTypesObservable(context))
                .b(rx.g.i.e());
    }

    private SubscriptionDataTypesObservable(final Context context) {
        super(context);
    }

    public void subscribe(final x<? super List<DataType>> subscriber) {
        GoogleClientSubscribe.create(context)
                .c(SubscribeAllFunc.of(this))
                .b(LogListAction.instance())
                .b(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logList(final List subscriptions) {
        a_2.a("Subscription: %s", subscriptions);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    protected c_2<? extends List<DataType>> subscribeAll(final q client) {
        // Requests DataType.i and DataType.l separately, and MergeTypesFunc combines one value
        // from each. UnsubscribeDataTypesObservable removes these same two constants, so change
        // both together.
        return c_2
                .b(subscribeType(client, DataType.i),
                        subscribeType(client, DataType.l),
                        MergeTypesFunc.instance())
                .b(rx.g.i.e());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static ArrayList combineTypes(final DataType first, final DataType second) {
        return com.google.common.collect.r.a(first, second);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    protected c_2<DataType> subscribeType(final q client, final DataType dataType) {
        return c_2.a(TypeSubscriber.of(client, dataType));
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void subscribeSafely(final q client,
                                final DataType dataType,
                                final x subscriber) {
        // Exceptions thrown while the request is issued go to the subscriber instead of escaping
        // the subscribe call.
        try {
            com.google.android.gms.fitness.c.l.a(client, dataType)
                    .a(SubscribeResultCallback.of(subscriber, dataType));
        } catch (Exception e) {
            subscriber.a(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleSubscribeResult(final x subscriber,
                                      final DataType dataType,
                                      final Status status) {
        a_2.a("Subscribe: onResult: %s (success: %s)", status.toString(), status.f());
        // The passing branch emits the data type before the no-arg call. The failing branch emits
        // only the error from GoogleErrors.
        if (status.f()) {
            subscriber.a(dataType);
            subscriber.a();
        } else {
            subscriber.a(GoogleErrors.fromStatus(status));
        }
    }
}
