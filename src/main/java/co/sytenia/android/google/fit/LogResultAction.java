package co.sytenia.android.google.fit;

import com.google.android.gms.fitness.result.DataReadResult;

import rx.b.b_2;

/**
 * Stateless, so one shared instance serves every subscription. It only logs.
 */
final class LogResultAction implements b_2<DataReadResult> {

    private static final LogResultAction INSTANCE = new LogResultAction();

    private LogResultAction() {
    }

    public static b_2<DataReadResult> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final DataReadResult result) {
        DataReadObservable.logResult(result);
    }
}
