/*
 * A predicate that fixes one integer code. DetectedActivityType.fromCode filters values() with it,
 * so the first constant whose code equals it is returned, or UNSUPPORTED if none matches.
 */
package co.sytenia.android.google.activity;

import com.annimon.stream.function.Predicate;

final class ActivityTypePredicate implements Predicate<DetectedActivityType> {

    private final int code;

    private ActivityTypePredicate(final int code) {
        this.code = code;
    }

    public static Predicate<DetectedActivityType> forCode(final int code) {
        return new ActivityTypePredicate(code);
    }

    @Override
    public boolean test(final DetectedActivityType type) {
        return DetectedActivityType.hasCode(code, type);
    }
}
