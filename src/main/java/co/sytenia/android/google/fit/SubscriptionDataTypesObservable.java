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
 * Subscribes to the recording of two fitness data types and emits both together.
 */
public class SubscriptionDataTypesObservable extends ContextOnSubscribe {

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((Subscriber) o);
    }

    public static Observable<List<DataType>> create(final Context context) {
        return Observable.create(new SubscriptionDataTypesObservable(context))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private SubscriptionDataTypesObservable(final Context context) {
        super(context);
    }

    public void subscribe(final Subscriber<? super List<DataType>> subscriber) {
        GoogleClientSubscribe.create(context)
                .flatMap(SubscribeAllFunc.of(this))
                .doOnNext(LogListAction.instance())
                .subscribe(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logList(final List subscriptions) {
        Logger.v("Subscription: %s", subscriptions);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    protected Observable<? extends List<DataType>> subscribeAll(final GoogleApiClient client) {
        // Requests DataType.TYPE_ACTIVITY_SAMPLE and DataType.TYPE_LOCATION_SAMPLE separately, and MergeTypesFunc combines one value
        // from each. UnsubscribeDataTypesObservable removes these same two constants, so change
        // both together.
        return Observable
                .zip(subscribeType(client, DataType.TYPE_ACTIVITY_SAMPLE),
                        subscribeType(client, DataType.TYPE_LOCATION_SAMPLE),
                        MergeTypesFunc.instance())
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static ArrayList combineTypes(final DataType first, final DataType second) {
        return com.google.common.collect.Lists.newArrayList(first, second);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    protected Observable<DataType> subscribeType(final GoogleApiClient client, final DataType dataType) {
        return Observable.create(TypeSubscriber.of(client, dataType));
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void subscribeSafely(final GoogleApiClient client,
                                final DataType dataType,
                                final Subscriber subscriber) {
        // Exceptions thrown while the request is issued go to the subscriber instead of escaping
        // the subscribe call.
        try {
            com.google.android.gms.fitness.Fitness.RecordingApi.subscribe(client, dataType)
                    .setResultCallback(SubscribeResultCallback.of(subscriber, dataType));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleSubscribeResult(final Subscriber subscriber,
                                      final DataType dataType,
                                      final Status status) {
        Logger.v("Subscribe: onResult: %s (success: %s)", status.toString(), status.isSuccess());
        // The passing branch emits the data type before the no-arg call. The failing branch emits
        // only the error from GoogleErrors.
        if (status.isSuccess()) {
            subscriber.onNext(dataType);
            subscriber.onCompleted();
        } else {
            subscriber.onError(GoogleErrors.fromStatus(status));
        }
    }
}
