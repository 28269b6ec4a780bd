package co.sytenia.android.activity;

/**
 * Shared, stateless callback that passes each throwable to ActivityRepository.handleError.
 */
final class ErrorHandler2 implements rx.functions.Action1 {
    private static final ErrorHandler2 instance = new ErrorHandler2();

    private ErrorHandler2() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        ActivityRepository.logDeleteError((Throwable) throwable);
    }
}
