package co.sytenia.android.google.availability;

import android.content.Context;

import java.io.Closeable;

import co.sytenia.android.google.ContextOnSubscribe;

import rx.Observable;
import rx.g.i;
import rx.x;

/**
 * Emits the current availability once and then finishes, checking again on each subscription.
 * close holds nothing to release.
 */
public class AvailabilityObservable extends ContextOnSubscribe implements Closeable {

    public static Observable<Boolean> create(Context context) {
        return Observable.a(new AvailabilityObservable(context))
                .b(i.e());
    }

    private AvailabilityObservable(Context context) {
        super(context);
    }

    @Override
    public void call(Object v) {
        subscribe((x<? super Boolean>) v);
    }

    public void subscribe(x<? super Boolean> subscriber) {
        boolean isAvailable = AvailabilityChecker
                .forContext(context)
                .isAvailable();

        // Unavailable is emitted as false, not as an error.
        subscriber.a(Boolean.valueOf(isAvailable));
        subscriber.a();
    }

    @Override
    public void close() {
        //no-op
    }
}
