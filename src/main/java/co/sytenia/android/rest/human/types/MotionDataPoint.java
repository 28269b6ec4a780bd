/*
 * A three-axis motion sample serialized as x, y, z and t, where t holds the millisecond time as
 * seconds with three decimals; for example, 2500 ms is stored as 2.500.
 */
package co.sytenia.android.rest.human.types;

import co.sytenia.android.rest.human.DataPoint;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MotionDataPoint implements DataPoint {

    private double x;
    private double y;
    private double z;

    @SerializedName("t")
    private BigDecimal timestamp;

    public MotionDataPoint(long timestampMillis, double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = BigDecimal.valueOf(timestampMillis, 3);
    }

    @Override
    public BigDecimal getTimestamp() {
        return this.timestamp;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
