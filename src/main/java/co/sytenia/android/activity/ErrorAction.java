/*
 * Forwards each error from a stream to PulseRepository.logPulseError. It holds no state, so one
 * shared instance serves every caller.
 */
package co.sytenia.android.activity;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {

    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        PulseRepository.logPulseError(throwable);
    }

}
