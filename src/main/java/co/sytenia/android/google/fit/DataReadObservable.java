package co.sytenia.android.google.fit;

import android.content.Context;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import logging.tree.a_2;
import co.sytenia.android.google.ContextOnSubscribe;
import co.sytenia.android.google.GoogleClientSubscribe;
import co.sytenia.android.google.GoogleErrors;

import rx.c_2;
import rx.x;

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
        subscribe((x) o);
    }

    public static c_2<DataReadResult> create(final Context context, final DataReadRequest request) {
        return c_2.a(new DataReadObservable(context, request))
                .b(rx.g.i.e());
    }

    private DataReadObservable(final Context context, final DataReadRequest request) {
        super(context);
        this.request = request;
    }

    public void subscribe(final x<? super DataReadResult> subscriber) {
        GoogleClientSubscribe.create(context)
                .c(ReadDataFunc.of(this))
                .b(LogResultAction.instance())
                .b(subscriber);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    c_2<DataReadResult> readWithRequest(final q client) {
        return readData(client, request);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void logResult(final DataReadResult response) {
        a_2.a("Subscription: %s", response);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    public c_2<DataReadResult> readData(final q client, final DataReadRequest dataReadRequest) {
        // Building this stream sends no request. ReadDataSubscriber.call sends it, once for each
        // subscription.
        return c_2
                .a(ReadDataSubscriber.of(client, dataReadRequest))
                .b(rx.g.i.e());
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void readSafely(final q client,
                           final DataReadRequest dataReadRequest,
                           final x subscriber) {
        // Exceptions thrown while the read is issued go to the subscriber instead of escaping the
        // subscribe call.
        try {
            com.google.android.gms.fitness.c.p.a(client, dataReadRequest)
                    .a(ReadResultCallback.of(subscriber));
        } catch (Exception e) {
            subscriber.a(e);
        }
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static void handleReadResult(final x subscriber, final DataReadResult result) {
        // The passing branch emits the whole DataReadResult and then makes the no-arg call. The
        // failing branch emits only the error built from result.b().
        if (result.b().f()) {
            subscriber.a(result);
            subscriber.a();
        } else {
            subscriber.a(GoogleErrors.fromStatus(result.b()));
        }
    }
}
