/*
 * Mutable tracker status: whether updates are running and the accuracy level, starting at LOW,
 * with a text dump for logs.
 */
package co.sytenia.android.tracking.trackers.location;

public class LocationState {
    boolean started;
    AccuracyLevel accuracy = AccuracyLevel.LOW;

    public String describe() {
        return String.format("Started: %s\nAccuracy: %s\n",
                started, accuracy);
    }

    public static LocationState create() {
        return new LocationState();
    }
}
