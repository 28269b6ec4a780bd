/*
 * An immutable activity sample holding a type code and a confidence, stamped with a time kept as
 * seconds with three decimals.
 */
package co.sytenia.android.rest.human.types;

import co.sytenia.android.rest.human.DataPoint;

import java.math.BigDecimal;

public final class ActivityDataPoint implements DataPoint {

    private final BigDecimal timestamp;
    private final Integer activityType;
    private final float confidence;

    public ActivityDataPoint(long timestampMillis, int activityType, float confidence) {
        // Milliseconds become seconds with 3 decimals, e.g. 1500 ms becomes 1.500.
        this.timestamp = BigDecimal.valueOf(timestampMillis, 3);
        // The value is boxed from the int argument, so it is never null when built through this
        // constructor.
        this.activityType = activityType;
        this.confidence = confidence;
    }

    @Override
    public BigDecimal getTimestamp() {
        return this.timestamp;
    }

    public float getConfidence() {
        return confidence;
    }

    public Integer getActivityType() {
        return activityType;
    }
}
