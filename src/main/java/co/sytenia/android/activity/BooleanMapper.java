/*
 * RxJava mapper that combines a fixed enabled flag with each incoming Boolean through
 * ActivityRepository.orWithForce. Input of any other type fails the cast.
 */
package co.sytenia.android.activity;

final class BooleanMapper implements rx.functions.Func1 {
    private final boolean enabled;

    private BooleanMapper(final boolean enabled) {
        this.enabled = enabled;
    }

    public static rx.functions.Func1 create(final boolean enabled) {
        return new BooleanMapper(enabled);
    }

    @Override public Object call(final Object b) {
        return ActivityRepository.orWithForce(enabled, (Boolean) b);
    }
}
