package co.sytenia.android.google.activity;

import com.annimon.stream.function.Predicate;

/**
 * The predicate behind ActivityFilters.isAnyOf, built around one bound type.
 */
final class TypeMatcher implements Predicate<DetectedActivityType> {

    private final DetectedActivityType type;

    private TypeMatcher(final DetectedActivityType type) {
        this.type = type;
    }

    public static Predicate<DetectedActivityType> of(final DetectedActivityType type) {
        return new TypeMatcher(type);
    }

    @Override
    public boolean test(final DetectedActivityType type) {
        // equals is called on the bound type, so a null bound type throws, while a null element
        // being tested simply yields false.
        return this.type.equals(type);
    }
}
