package co.sytenia.android.google.fit;

import com.google.android.gms.common.api.q;
import com.google.android.gms.fitness.result.DataReadResult;

import rx.b.f;
import rx.c_2;

/**
 * Maps the client to a read that uses the request stored on the owning observable.
 */
final class ReadDataFunc implements f<q, c_2<DataReadResult>> {

    private final DataReadObservable owner;

    private ReadDataFunc(final DataReadObservable owner) {
        this.owner = owner;
    }

    public static f<q, c_2<DataReadResult>> of(final DataReadObservable observable) {
        return new ReadDataFunc(observable);
    }

    @Override
    public c_2<DataReadResult> call(final q client) {
        return owner.readWithRequest(client);
    }
}
