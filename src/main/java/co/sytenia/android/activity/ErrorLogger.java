/*
 * Shared error handler for activity streams. Each Throwable it receives is passed to
 * ActivityRepository.logActivitiesError.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object t) { ActivityRepository.logActivitiesError((Throwable)t); }

}
