/*
 * Wraps a one-shot Play services availability check in an RxJava Observable that emits a single
 * Boolean and completes. The subscribeOn in create runs the check on the io scheduler.
 */
package co.sytenia.android.google.availability;

import android.content.Context;

import java.io.Closeable;

import co.sytenia.android.google.ContextOnSubscribe;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class AvailabilityObservable extends ContextOnSubscribe implements Closeable {

    public static Observable<Boolean> create(Context context) {
        return Observable.create(new AvailabilityObservable(context))
                .subscribeOn(Schedulers.io());
    }

    private AvailabilityObservable(Context context) {
        super(context);
    }

    @Override
    public void call(Object v) {
        // The raw OnSubscribe argument is cast to a Boolean subscriber; the constructor is
        // private, so instances only come from create and the types match.
        subscribe((Subscriber<? super Boolean>) v);
    }

    public void subscribe(Subscriber<? super Boolean> subscriber) {
        boolean isAvailable = AvailabilityChecker
                .forContext(context)
                .isAvailable();

        subscriber.onNext(Boolean.valueOf(isAvailable));
        subscriber.onCompleted();
    }

    @Override
    public void close() {
        //no-op
    }
}
