package co.sytenia.android.activity;

import rx.b.b_2;

/**
 * Shared, stateless handler that sends every Throwable to PulseRepository.logPulseError.
 */
final class ErrorAction implements b_2<Throwable> {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {

    }

    public static b_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        PulseRepository.logPulseError(throwable);
    }

}
