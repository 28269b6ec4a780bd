package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import logging.tree.a_2;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.c_2;
import rx.x;

/**
 * Emits the data type of every active recording subscription.
 */
public class ListSubscriptionsObservable extends ContextOnSubscribe {

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((x) o);
    }

    public static c_2<DataType> create(final Context context) {
        return c_2.a(new ListSubscriptionsObservable(context))
                .b(rx.g.i.e());
    }

    private ListSubscriptionsObservable(final Context context) {
        super(context);
    }

    public void subscribe(final x<? super DataType> subscriber) {
        GoogleClientSubscribe.create(context)
                .c(ClientListFunc.of(this))
                .b(LogTypeAction.instance())
                .b(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logType(final DataType dataType) {
        a_2.a("Subscription: %s", dataType);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    public c_2<DataType> listSubscriptions(final q client) {
        // Building this stream sends no request. ListSubscriptionsSubscriber.call sends it, once
        // for each subscription.
        return c_2.a(ListSubscriptionsSubscriber.of(client))
                .b(rx.g.i.e());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void requestListSubscriptions(final q client,
                                         final x subscriber) {
        // Exceptions thrown while the request is issued go to the subscriber instead of escaping
        // the subscribe call.
        try {
            com.google.android.gms.fitness.c.l.a(client)
                    .a(ListSubscriptionsCallback.of(subscriber));
        } catch (Exception e) {
            subscriber.a(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleListResult(final x subscriber,
                                 final ListSubscriptionsResult result) {
        // On the passing branch, result.a() goes through SubscriptionToDataType and
        // DataTypeForwarder before the no-arg call. The failing branch passes only the error.
        if (result.b().f()) {
            com.b.a.p
                    .a(result.a())
                    .a(SubscriptionToDataType.instance())
                    .a(DataTypeForwarder.of(subscriber));
            subscriber.a();
        } else {
            subscriber.a(GoogleErrors.fromStatus(result.b()));
        }
    }
}
