/*
 * Single shared Action1 that casts whatever it receives to Throwable and passes it to
 * ActivityRepository.logUpdateError, for use as an error callback.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class UpdateErrorLogger implements Action1 {

    private static final UpdateErrorLogger INSTANCE = new UpdateErrorLogger();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private UpdateErrorLogger() {
    }

    @Override
    public void call(Object o) {
        ActivityRepository.logUpdateError((Throwable) o);
    }
}
