package co.sytenia.android.activity;

/**
 * Shared, stateless callback that hands each throwable to ActivityRepository.publishFailure.
 */
final class ErrorLogger3 implements rx.functions.Action1 {
    private static final ErrorLogger3 instance = new ErrorLogger3();

    private ErrorLogger3() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        ActivityRepository.logActivitiesError((Throwable) throwable);
    }
}
