package co.sytenia.android.google.fit;

import java.util.List;

import rx.b.b_2;

/**
 * Stateless, so one shared instance serves every subscription. It only logs.
 */
final class LogListAction implements b_2<List> {

    private static final LogListAction INSTANCE = new LogListAction();

    private LogListAction() {
    }

    public static b_2<List> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final List dataTypes) {
        SubscriptionDataTypesObservable.logList(dataTypes);
    }
}
