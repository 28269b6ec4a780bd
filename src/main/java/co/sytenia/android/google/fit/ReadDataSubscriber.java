package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.x;

/** Action responsible for reading data. */
final class ReadDataSubscriber implements rx.q<DataReadResult> {

    /**
     * Client and request are fixed at construction. Each call sends a new read with both.
     */
    private final q client;
    private final DataReadRequest request;

    private ReadDataSubscriber(final q client, final DataReadRequest request) {
        this.client = client;
        this.request = request;
    }

    public static rx.q<DataReadResult> of(final q client,
                                          final DataReadRequest request) {
        return new ReadDataSubscriber(client, request);
    }

    @Override
    public void call(final x<? super DataReadResult> subscriber) {
        DataReadObservable.readSafely(client, request, subscriber);
    }
}
