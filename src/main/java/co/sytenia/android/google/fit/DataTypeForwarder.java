package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

import com.b.a.a.c;
import rx.x;

final class DataTypeForwarder implements c<DataType> {

    private final x subscriber;

    private DataTypeForwarder(final x subscriber) {
        this.subscriber = subscriber;
    }

    public static c<DataType> of(final x subscriber) {
        return new DataTypeForwarder(subscriber);
    }

    @Override
    public void a(final DataType value) {
        // Passes each value straight to the subscriber, null included, with no filtering.
        subscriber.a(value);
    }
}
