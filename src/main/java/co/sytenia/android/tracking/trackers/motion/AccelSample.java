package co.sytenia.android.tracking.trackers.motion;

import android.hardware.SensorEvent;

/**
 * Dumb data object for a single accelerometer sample.
 *
 */
final public class AccelSample {

    public final long timestamp;

    /** The x component of the motion vector, in g force (~9.8). */
    public final double x;

    /** The y component of the motion vector, in g force (~9.8). */
    public final double y;

    /** The z component of the motion vector, in g force (~9.8). */
    public final double z;

    /** The magnitude of the motion vector. */
    public final double magnitude;

    /**
     * Converts an {@link SensorEvent} to an AccelSample.
     */
    public static AccelSample fromEvent(SensorEvent event) {
        // Dividing the m/s² readings by 9.81 gives each axis in units of g, so a device at rest
        // reading 9.81 on z gets z = 1.0.
        double x = event.values[0] / 9.81;
        double y = event.values[1] / 9.81;
        double z = event.values[2] / 9.81;
        // The timestamp is wall-clock milliseconds taken on receipt, not the event's own
        // nanosecond timestamp.
        return new AccelSample(System.currentTimeMillis(), x, y, z);
    }

    public AccelSample(long timestamp, double x, double y, double z) {
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
        // Magnitude is computed once from the already scaled components, so (0, 0, 1) gives 1.0.
        this.magnitude = computeMagnitude(x, y, z);
    }

    private double computeMagnitude(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
