package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.Subscriber;

/** Action responsible for reading data. */
final class ReadDataSubscriber implements rx.Observable.OnSubscribe<DataReadResult> {

    /**
     * The client is captured when the observable is created; it is not looked up again when the
     * read runs.
     */
    private final GoogleApiClient client;
    private final DataReadRequest request;

    private ReadDataSubscriber(final GoogleApiClient client, final DataReadRequest request) {
        this.client = client;
        this.request = request;
    }

    public static rx.Observable.OnSubscribe<DataReadResult> of(final GoogleApiClient client,
                                          final DataReadRequest request) {
        return new ReadDataSubscriber(client, request);
    }

    @Override
    public void call(final Subscriber<? super DataReadResult> subscriber) {
        DataReadObservable.readSafely(client, request, subscriber);
    }
}
