/*
 * Shared, stateless RxJava error action that passes each throwable to
 * ActivityRepository.ignoreValue. Input that is not a Throwable fails the cast.
 */
package co.sytenia.android.activity;

final class NetworkErrorHandler implements rx.functions.Action1 {
    private static final NetworkErrorHandler instance = new NetworkErrorHandler();

    private NetworkErrorHandler() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        ActivityRepository.ignoreValue((Throwable) throwable);
    }
}
