package co.sytenia.android.activity;

import rx.b.b_2;

/**
 * Stateless shared callback. Its argument must be a Throwable, because the cast in call throws for
 * anything else.
 */
final class ErrorLogger2 implements b_2 {

    private static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    public static b_2 getInstance() {
        return INSTANCE;
    }

    private ErrorLogger2() {
    }

    @Override
    public void call(Object o) {
        ActivityRepository.logError((Throwable) o);
    }
}
