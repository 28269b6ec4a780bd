package co.sytenia.android.activity;

/**
 * Shared, stateless callback that passes each throwable to ActivityRepository.networkFailure.
 */
final class NetworkErrorHandler implements rx.b.b_2 {
    private static final NetworkErrorHandler instance = new NetworkErrorHandler();

    private NetworkErrorHandler() { }

    public static rx.b.b_2 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        ActivityRepository.networkFailure((Throwable) throwable);
    }
}
