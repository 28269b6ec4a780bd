package co.sytenia.android.tracking.trackers.location;

/**
 * rank orders the levels; LocationTracker compares ranks, raising accuracy immediately but
 * lowering it after a delay.
 */
public enum AccuracyLevel {
    LOW(0),      // Just get an update once an hour
    MEDIUM(1),   // Get regular updates every 20 to 40 seconds.
    HIGH(2);     // Get updates every 10 seconds.

    public int rank;

    AccuracyLevel(int rank) {
        this.rank = rank;
    }
}
