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
 * Removes the recording subscriptions of two fitness data types and emits both together.
 */
public class UnsubscribeDataTypesObservable extends ContextOnSubscribe {

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((x) o);
    }

    public static c_2<List<DataType>> create(final Context context) {
        return c_2.a(new UnsubscribeDataTypesObservable(context))
                .b(rx.g.i.e());
    }

    private UnsubscribeDataTypesObservable(final Context context) {
        super(context);
    }

    public void subscribe(final x<? super List<DataType>> subscriber) {
        GoogleClientSubscribe.create(context)
                .c(UnsubscribeAllFunc.of(this))
                .b(DataListHandler.getInstance())
                .b(subscriber);
    }

    static void logList(final List subscriptions) {
        a_2.b("Subscription: %s", subscriptions);
    }

    protected c_2<? extends List<DataType>> unsubscribeAll(final q client) {
        // Removes the same two DataType constants that
        // SubscriptionDataTypesObservable.subscribeAll adds, so keep the two in step.
        return c_2
                .b(unsubscribeType(client, DataType.i),
                        unsubscribeType(client, DataType.l),
                        DataTypeComparator.getInstance())
                .b(rx.g.i.e());
    }

    static ArrayList combineTypes(final DataType first, final DataType second) {
        return com.google.common.collect.r.a(first, second);
    }

    protected c_2<DataType> unsubscribeType(final q client, final DataType dataType) {
        return c_2.a(SubscribeAction.create(client, dataType));
    }

    static void unsubscribeSafely(final q client,
                                  final DataType dataType,
                                  final x subscriber) {
        // Exceptions thrown while the removal is issued go to the subscriber instead of escaping
        // the subscribe call.
        try {
            com.google.android.gms.fitness.c.l.b(client, dataType)
                    .a(SubscribeResultCallback2.create(subscriber, dataType));
        } catch (Exception e) {
            subscriber.a(e);
        }
    }

    static void handleUnsubscribeResult(final x subscriber,
                                        final DataType dataType,
                                        final Status status) {
        // The message is formatted before logging, so status.toString() runs even when the logger
        // would drop it.
        a_2.c(String.format("Un-subscribe: onResult: %s (success: %s)", status.toString(), status.f()));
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
