package co.sytenia.android.google.fit;

import java.util.List;

import rx.functions.Action1;

/**
 * A shared, stateless doOnNext action for SubscriptionDataTypesObservable.subscribe. It logs each
 * emitted data type list at verbose level through logList before the list reaches the subscriber.
 */
final class LogListAction implements Action1<List> {

    private static final LogListAction INSTANCE = new LogListAction();

    private LogListAction() {
    }

    public static Action1<List> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final List dataTypes) {
        SubscriptionDataTypesObservable.logList(dataTypes);
    }
}
