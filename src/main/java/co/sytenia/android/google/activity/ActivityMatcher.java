/*
 * A predicate that binds one DetectedActivity and tests each DetectedActivityType against it by
 * delegating to ActivityFilters.matchesType. ActivityFilters.matchesAnyType filters a type array
 * with it, so any match makes that method return true.
 */
package co.sytenia.android.google.activity;

import com.annimon.stream.function.Predicate;
import com.google.android.gms.location.DetectedActivity;

final class ActivityMatcher implements Predicate<DetectedActivityType> {

    private final DetectedActivity activity;

    private ActivityMatcher(final DetectedActivity activity) {
        this.activity = activity;
    }

    public static Predicate<DetectedActivityType> of(final DetectedActivity activity) {
        return new ActivityMatcher(activity);
    }

    @Override
    public boolean test(final DetectedActivityType type) {
        return ActivityFilters.matchesType(activity, type);
    }
}
