package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import logging.tree.Logger;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads fitness history for the given request.
 */
public class DataReadObservable extends ContextOnSubscribe {

    /**
     * Fixed per instance, so every subscription to this observable reads with the same request.
     */
    private final DataReadRequest request;

    @Override
    public void call(final Object o) {
        // The argument must be an x; any other type fails this cast.
        subscribe((Subscriber) o);
    }

    public static Observable<DataReadResult> create(final Context context, final DataReadRequest request) {
        return Observable.create(new DataReadObservable(context, request))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private DataReadObservable(final Context context, final DataReadRequest request) {
        super(context);
        this.request = request;
    }

    public void subscribe(final Subscriber<? super DataReadResult> subscriber) {
        GoogleClientSubscribe.create(context)
                .flatMap(ReadDataFunc.of(this))
                .doOnNext(LogResultAction.instance())
                .subscribe(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    Observable<DataReadResult> readWithRequest(final GoogleApiClient client) {
        return readData(client, request);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logResult(final DataReadResult response) {
        Logger.v("Subscription: %s", response);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    public Observable<DataReadResult> readData(final GoogleApiClient client, final DataReadRequest dataReadRequest) {
        // Building this stream sends no request. ReadDataSubscriber.call sends it, once for each
        // subscription.
        return Observable
                .create(ReadDataSubscriber.of(client, dataReadRequest))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void readSafely(final GoogleApiClient client,
                           final DataReadRequest dataReadRequest,
                           final Subscriber subscriber) {
        // Exceptions thrown while the read is issued go to the subscriber instead of escaping the
        // subscribe call.
        try {
            com.google.android.gms.fitness.Fitness.HistoryApi.readData(client, dataReadRequest)
                    .setResultCallback(ReadResultCallback.of(subscriber));
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleReadResult(final Subscriber subscriber, final DataReadResult result) {
        // The passing branch emits the whole DataReadResult and then makes the no-arg call. The
        // failing branch emits only the error built from result.getStatus().
        if (result.getStatus().isSuccess()) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        } else {
            subscriber.onError(GoogleErrors.fromStatus(result.getStatus()));
        }
    }
}
