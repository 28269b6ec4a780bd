/*
 * Connects a client, removes the recording subscriptions for the activity sample and location
 * sample types, and emits one combined list. subscribe chains the client source into
 * UnsubscribeAllFunc, which calls unsubscribeAll. unsubscribeAll builds one observable per type
 * with unsubscribeType; subscribing to each runs unsubscribeSafely, whose callback ends in
 * handleUnsubscribeResult.
 */
package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

import logging.tree.Logger;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.Subscriber;

/**
 * Removes the recording subscriptions of two fitness data types and emits both together.
 */
public class UnsubscribeDataTypesObservable extends ContextOnSubscribe {

    /**
     * The raw cast accepts whatever Observable.create passes in; subscribe is the real entry
     * point.
     */
    @Override
    public void call(final Object o) {
        subscribe((Subscriber) o);
    }

    /**
     * Only the subscription side is moved to the io scheduler, so results are delivered on
     * whatever thread the callbacks use.
     */
    public static Observable<List<DataType>> create(final Context context) {
        return Observable.create(new UnsubscribeDataTypesObservable(context))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private UnsubscribeDataTypesObservable(final Context context) {
        super(context);
    }

    public void subscribe(final Subscriber<? super List<DataType>> subscriber) {
        GoogleClientSubscribe.create(context)
                .flatMap(UnsubscribeAllFunc.of(this))
                .doOnNext(DataListHandler.getInstance())
                .subscribe(subscriber);
    }

    /**
     * Logs at debug level.
     */
    static void logList(final List subscriptions) {
        Logger.d("Subscription: %s", subscriptions);
    }

    /**
     * zip emits only after each source has produced one item. If either source errors, the zipped
     * stream errors; if either completes empty, nothing is emitted.
     */
    protected Observable<? extends List<DataType>> unsubscribeAll(final GoogleApiClient client) {
        return Observable
                .zip(unsubscribeType(client, DataType.TYPE_ACTIVITY_SAMPLE),
                        unsubscribeType(client, DataType.TYPE_LOCATION_SAMPLE),
                        DataTypeComparator.getInstance())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Builds a new mutable ArrayList holding the two types in argument order.
     */
    static ArrayList combineTypes(final DataType first, final DataType second) {
        return com.google.common.collect.Lists.newArrayList(first, second);
    }

    protected Observable<DataType> unsubscribeType(final GoogleApiClient client, final DataType dataType) {
        return Observable.create(SubscribeAction.create(client, dataType));
    }

    /**
     * Exceptions thrown synchronously by the unsubscribe call or by attaching the callback go to
     * onError. A normal answer arrives later through the callback.
     */
    static void unsubscribeSafely(final GoogleApiClient client,
                                  final DataType dataType,
                                  final Subscriber subscriber) {
        try {
            com.google.android.gms.fitness.Fitness.RecordingApi.unsubscribe(client, dataType)
                    .setResultCallback(UnsubscribeResultCallback.create(subscriber, dataType));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * On success this emits the data type it was handed, not anything read from the status, and
     * then completes. Either way the subscriber gets exactly one terminal event.
     */
    static void handleUnsubscribeResult(final Subscriber subscriber,
                                        final DataType dataType,
                                        final Status status) {
        // The message is formatted before it is passed to the logger, so the logger receives a
        // finished string.
        Logger.i(String.format("Un-subscribe: onResult: %s (success: %s)", status.toString(), status.isSuccess()));
        if (status.isSuccess()) {
            subscriber.onNext(dataType);
            subscriber.onCompleted();
        } else {
            subscriber.onError(GoogleErrors.fromStatus(status));
        }
    }
}
