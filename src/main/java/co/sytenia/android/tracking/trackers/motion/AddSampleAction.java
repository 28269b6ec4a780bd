package co.sytenia.android.tracking.trackers.motion;

/**
 * Action that forwards each sample to {@link MotionTracker#addSample}.
 */
final class AddSampleAction implements rx.b.b_2 {

    private final MotionTracker tracker;

    private AddSampleAction(MotionTracker tracker) {
        this.tracker = tracker;
    }

    public static rx.b.b_2 of(MotionTracker tracker) {
        return new AddSampleAction(tracker);
    }

    @Override
    public void call(Object sample) {
        // The cast assumes the stream only emits AccelSample; anything else throws
        // ClassCastException.
        tracker.addSample((AccelSample) sample);
    }
}
