package co.sytenia.android.google.activity;

import com.annimon.stream.Stream;
import com.google.android.gms.location.DetectedActivity;

/**
 * IGNORED_TYPES is a subset of EXCLUDED_TYPES. The WithVehicle variants also reject IN_VEHICLE and
 * UNKNOWN.
 */
public class ActivityFilters {

    /** Activities that are still being excluded from processing. */
    public static final DetectedActivityType[] IGNORED_TYPES = {
            DetectedActivityType.STILL,
            DetectedActivityType.TILTING
    };

    /**
     * All the activity types that we're not taking into account.
     * This removes the cases where somebody is inside a vehicle, or the phone is still.
     */
    public static final DetectedActivityType[] EXCLUDED_TYPES = {
            DetectedActivityType.STILL,
            DetectedActivityType.IN_VEHICLE,
            DetectedActivityType.TILTING,
            DetectedActivityType.UNKNOWN
    };

    public static boolean isSignificant(final DetectedActivity primaryActivity) {
        // getConfidence() must exceed 10, so exactly 10 returns false. A null activity also returns
        // false.
        if (primaryActivity != null && primaryActivity.getConfidence() > 10) {
            // activity not one of the ignored
            return !matchesAnyType(primaryActivity, IGNORED_TYPES);
        }
        return false;
    }

    public static boolean isSignificantType(final DetectedActivityType type) {
        // Null returns false before isAnyOf, whose TypeMatcher would call equals on it.
        return type != null && !isAnyOf(type, IGNORED_TYPES);
    }

    public static boolean isSignificantWithVehicle(final DetectedActivity primaryActivity) {
        if (primaryActivity != null && primaryActivity.getConfidence() > 10) {
            // activity not one of the excluded
            return !matchesAnyType(primaryActivity, EXCLUDED_TYPES);
        }
        return false;
    }

    public static boolean isSignificantTypeWithVehicle(final DetectedActivityType type) {
        return type != null && !isAnyOf(type, EXCLUDED_TYPES);
    }

    /**
     * Compares each type's code with activity.getType(). A null activity makes matchesType throw.
     */
    public static boolean matchesAnyType(final DetectedActivity value, final DetectedActivityType... types) {
        return Stream.of(types)
                .filter(ActivityMatcher.of(value))
                .count() > 0;
    }

    static boolean matchesType(final DetectedActivity activity, final DetectedActivityType type) {
        return type.code == activity.getType();
    }

    /**
     * Compares by enum equality, not by code.
     */
    public static boolean isAnyOf(final DetectedActivityType type, final DetectedActivityType... types) {
        return Stream.of(types)
                .filter(TypeMatcher.of(type))
                .count() > 0;
    }
}
