/*
 * Predicate bound to one throwable that tests whether it is an instance of each class passed in.
 * ThrowableUtils.findCause uses it to scan its list of types.
 */
package co.sytenia.android.util;

final class ThrowableMatcher implements com.annimon.stream.function.Predicate {
    private final Throwable throwable;

    private ThrowableMatcher(final Throwable throwable) {
        this.throwable = throwable;
    }

    public static com.annimon.stream.function.Predicate create(final Throwable throwable) {
        return new ThrowableMatcher(throwable);
    }

    @Override public boolean test(final Object type) {
        return ThrowableUtils.isInstance(throwable, (Class) type);
    }
}
