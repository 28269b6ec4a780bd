package co.sytenia.android.activity;

import rx.functions.Action1;

/**
 * Stateless shared callback. Its argument must be a Throwable, because the cast in call throws for
 * anything else.
 */
final class ErrorLogger2 implements Action1 {

    private static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private ErrorLogger2() {
    }

    @Override
    public void call(Object o) {
        ActivityRepository.logUpdateError((Throwable) o);
    }
}
