package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.data.DataType;

import rx.b.b_2;

/**
 * Stateless, so one shared instance serves every subscription. It only logs.
 */
final class LogTypeAction implements b_2<DataType> {

    private static final LogTypeAction INSTANCE = new LogTypeAction();

    private LogTypeAction() {
    }

    public static b_2<DataType> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final DataType dataType) {
        ListSubscriptionsObservable.logType(dataType);
    }
}
