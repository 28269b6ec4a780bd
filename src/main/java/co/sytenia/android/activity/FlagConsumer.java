package co.sytenia.android.activity;

/**
 * Shared callback that forwards each Boolean to ActivityRepository.enableLoadingIndicator.
 */
final class FlagConsumer implements rx.b.b_2 {
    private static final FlagConsumer instance = new FlagConsumer();

    private FlagConsumer() { }

    public static rx.b.b_2 getInstance() {
        return instance;
    }

    @Override public void call(final Object frozen) {
        ActivityRepository.enableLoadingIndicator((Boolean) frozen);
    }
}
