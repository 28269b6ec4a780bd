/*
 * Exception helpers that find a link of given types in a cause chain, and negate the Google
 * recoverable-error check.
 */
package co.sytenia.android.util;

import co.sytenia.android.google.GoogleErrors;

public class ThrowableUtils {
    public static Throwable findCause(final Throwable throwable,
                                      final Class<? extends Throwable>... types) {
        // Tests the throwable against every type, then walks getCause. Returns the first link in
        // the chain that matches, or null when the chain ends or no types are given.
        return throwable == null ||
               types == null ||
               types.length == 0 ? null :
               com.annimon.stream.Stream.of(types)
                         .filter(ThrowableMatcher.create(throwable))
                         .findFirst()
                         .isPresent() ? throwable :
               findCause(throwable.getCause(), types);
    }

    static boolean isInstance(final Throwable throwable,
                              final Class type) {
        return type.isInstance(throwable);
    }

    public static boolean isNotGoogleError(final Throwable throwable) {
        return !GoogleErrors.isRecoverableError(throwable);
    }
}
