package co.sytenia.android.tracking.trackers.motion;

import co.sytenia.android.events.payloads.ActivityState;

/**
 * Dumb data object for holding the state of the {@link MotionTracker}.
 */
final public class MotionTrackerState {

    /** Whether the service has been started or not. */
    public boolean started;

    /** Whether we are collecting right now or not. */
    public boolean collecting;

    /** The last event we've handled. */
    public ActivityState lastEvent;

    /**
     * Returns a string describing this state.
     */
    public String describe() {
        return String.format("Started: %s, Collecting: %s\nState: %s", started, collecting,
                lastEvent != null ? lastEvent : "<none>");
    }

    public static MotionTrackerState create() {
        return new MotionTrackerState();
    }
}
