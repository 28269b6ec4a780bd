package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.functions.Func1;
import rx.Observable;

/**
 * The flatMap function in DataReadObservable.subscribe. For each connected client it returns
 * readWithRequest, which reads with the request given at creation. The result then flows through
 * LogResultAction to the subscriber.
 */
final class ReadDataFunc implements Func1<GoogleApiClient, Observable<DataReadResult>> {

    private final DataReadObservable owner;

    private ReadDataFunc(final DataReadObservable owner) {
        this.owner = owner;
    }

    public static Func1<GoogleApiClient, Observable<DataReadResult>> of(final DataReadObservable observable) {
        return new ReadDataFunc(observable);
    }

    @Override
    public Observable<DataReadResult> call(final GoogleApiClient client) {
        return owner.readWithRequest(client);
    }
}
