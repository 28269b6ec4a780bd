/*
 * Shared, stateless RxJava action that passes each emitted Boolean to ActivityRepository.logStale.
 * One instance serves all callers.
 */
package co.sytenia.android.activity;

final class FlagConsumer implements rx.functions.Action1 {
    private static final FlagConsumer instance = new FlagConsumer();

    private FlagConsumer() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object frozen) {
        ActivityRepository.logStale((Boolean) frozen);
    }
}
