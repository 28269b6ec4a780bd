package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.Subscriber;

/**
 * The callback that readSafely sets on the history read. It passes the answer to handleReadResult,
 * which emits the result and completes, or errors with the status.
 */
final class ReadResultCallback implements ResultCallback {

    private final Subscriber subscriber;

    private ReadResultCallback(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static ResultCallback of(final Subscriber subscriber) {
        return new ReadResultCallback(subscriber);
    }

    @Override
    public void onResult(final Result results) {
        // A result that is not a DataReadResult throws ClassCastException here.
        DataReadObservable.handleReadResult(subscriber, (DataReadResult) results);
    }
}
