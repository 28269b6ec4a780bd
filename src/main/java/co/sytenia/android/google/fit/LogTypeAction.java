package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

import rx.functions.Action1;

/**
 * A shared, stateless doOnNext action for ListSubscriptionsObservable.subscribe. It logs each data
 * type through logType before the subscriber receives it.
 */
final class LogTypeAction implements Action1<DataType> {

    private static final LogTypeAction INSTANCE = new LogTypeAction();

    private LogTypeAction() {
    }

    public static Action1<DataType> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final DataType dataType) {
        ListSubscriptionsObservable.logType(dataType);
    }
}
