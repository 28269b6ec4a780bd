package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.aa;
import com.google.android.gms.common.api.ab;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.x;

final class ReadResultCallback implements ab {

    private final x subscriber;

    private ReadResultCallback(final x subscriber) {
        this.subscriber = subscriber;
    }

    public static ab of(final x subscriber) {
        return new ReadResultCallback(subscriber);
    }

    @Override
    public void a(final aa results) {
        // The result is cast to DataReadResult. Any other type throws ClassCastException here and
        // never reaches the subscriber.
        DataReadObservable.handleReadResult(subscriber, (DataReadResult) results);
    }
}
