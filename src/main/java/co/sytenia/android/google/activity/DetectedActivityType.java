package co.sytenia.android.google.activity;

import com.annimon.stream.Stream;

/**
 * Helper enum used to determine the Detected Activity type.
 */
public enum DetectedActivityType {

    /**
     * Codes are matched against DetectedActivity.getType() in ActivityFilters.matchesType. No
     * constant has code 6, and only UNSUPPORTED has -1.
     */
    IN_VEHICLE(0),
    ON_BICYCLE(1),
    ON_FOOT(2),
    STILL(3),
    UNKNOWN(4),
    TILTING(5),
    WALKING(7),
    RUNNING(8),
    UNSUPPORTED(-1);

    public final int code;

    DetectedActivityType(int code) {
        this.code = code;
    }

    public static DetectedActivityType fromCode(final int code) {
        return Stream
                .of(DetectedActivityType.values())
                .filter(ActivityTypePredicate.forCode(code))
                .findFirst()
                .orElse(UNSUPPORTED);
    }

    /** Exposed for the fluent API stuff. NOT TO BE USED DIRECTLY. */
    static boolean hasCode(final int code, final DetectedActivityType type) {
        return type.code == code;
    }
}
