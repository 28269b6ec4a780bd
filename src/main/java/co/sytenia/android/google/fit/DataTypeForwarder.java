package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

import com.annimon.stream.function.Consumer;
import rx.Subscriber;

/**
 * The consumer at the end of handleListResult's forEach, which emits each mapped data type through
 * onNext.
 */
final class DataTypeForwarder implements Consumer<DataType> {

    private final Subscriber subscriber;

    private DataTypeForwarder(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Consumer<DataType> of(final Subscriber subscriber) {
        return new DataTypeForwarder(subscriber);
    }

    @Override
    public void accept(final DataType value) {
        // This class never completes the subscriber; handleListResult calls onCompleted once the
        // loop ends.
        subscriber.onNext(value);
    }
}
