/*
 * Rx error callback for deletes; getInstance always hands out the single eagerly built instance,
 * so subscribers share it and it keeps no state.
 */
package co.sytenia.android.activity;

/**
 * Shared, stateless callback that passes each throwable to ActivityRepository.logDeleteError.
 */
final class DeleteErrorLogger implements rx.functions.Action1 {
    private static final DeleteErrorLogger instance = new DeleteErrorLogger();

    private DeleteErrorLogger() { }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override public void call(final Object throwable) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        ActivityRepository.logDeleteError((Throwable) throwable);
    }
}
