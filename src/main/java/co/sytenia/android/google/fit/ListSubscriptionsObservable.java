package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import logging.tree.Logger;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the data type of every active recording subscription.
 */
public class ListSubscriptionsObservable extends ContextOnSubscribe {

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((Subscriber) o);
    }

    public static Observable<DataType> create(final Context context) {
        return Observable.create(new ListSubscriptionsObservable(context))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private ListSubscriptionsObservable(final Context context) {
        super(context);
    }

    public void subscribe(final Subscriber<? super DataType> subscriber) {
        GoogleClientSubscribe.create(context)
                .flatMap(ClientListFunc.of(this))
                .doOnNext(LogTypeAction.instance())
                .subscribe(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logType(final DataType dataType) {
        Logger.v("Subscription: %s", dataType);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    public Observable<DataType> listSubscriptions(final GoogleApiClient client) {
        // Building this stream sends no request. ListSubscriptionsSubscriber.call sends it, once
        // for each subscription.
        return Observable.create(ListSubscriptionsSubscriber.of(client))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void requestListSubscriptions(final GoogleApiClient client,
                                         final Subscriber subscriber) {
        // Exceptions thrown while the request is issued go to the subscriber instead of escaping
        // the subscribe call.
        try {
            com.google.android.gms.fitness.Fitness.RecordingApi.listSubscriptions(client)
                    .setResultCallback(ListSubscriptionsCallback.of(subscriber));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleListResult(final Subscriber subscriber,
                                 final ListSubscriptionsResult result) {
        // On the passing branch, result.getSubscriptions() goes through SubscriptionToDataType and
        // DataTypeForwarder before the no-arg call. The failing branch passes only the error.
        if (result.getStatus().isSuccess()) {
            com.annimon.stream.Stream
                    .of(result.getSubscriptions())
                    .map(SubscriptionToDataType.instance())
                    .forEach(DataTypeForwarder.of(subscriber));
            subscriber.onCompleted();
        } else {
            subscriber.onError(GoogleErrors.fromStatus(result.getStatus()));
        }
    }
}
