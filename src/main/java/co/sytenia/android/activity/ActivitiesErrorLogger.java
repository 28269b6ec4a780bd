/*
 * Rx error callback for the activities stream; getInstance returns the one instance created when
 * the class loads, so every subscriber shares it.
 */
package co.sytenia.android.activity;

/**
 * Shared, stateless callback that hands each throwable to ActivityRepository.logActivitiesError.
 */
final class ActivitiesErrorLogger implements rx.functions.Action1 {
    private static final ActivitiesErrorLogger instance = new ActivitiesErrorLogger();

    private ActivitiesErrorLogger() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        // A non-Throwable argument fails here with ClassCastException.
        ActivityRepository.logActivitiesError((Throwable) throwable);
    }
}
