package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.result.DataReadResult;

import rx.functions.Action1;

/**
 * A shared, stateless doOnNext action for DataReadObservable.subscribe. It logs each successful
 * DataReadResult through logResult before the subscriber receives it.
 */
final class LogResultAction implements Action1<DataReadResult> {

    private static final LogResultAction INSTANCE = new LogResultAction();

    private LogResultAction() {
    }

    public static Action1<DataReadResult> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final DataReadResult result) {
        DataReadObservable.logResult(result);
    }
}
