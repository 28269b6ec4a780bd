/*
 * Wraps MotionTracker.addSample as an RxJava Action1, so the tracker can subscribe to the
 * accelerometer stream and buffer each emitted sample.
 */
package co.sytenia.android.tracking.trackers.motion;

/**
 * Action that forwards each sample to {@link MotionTracker#addSample}.
 */
final class AddSampleAction implements rx.functions.Action1 {

    private final MotionTracker tracker;

    private AddSampleAction(MotionTracker tracker) {
        this.tracker = tracker;
    }

    public static rx.functions.Action1 of(MotionTracker tracker) {
        return new AddSampleAction(tracker);
    }

    @Override
    public void call(Object sample) {
        // The raw Action1 hands over an Object, so it is cast to AccelSample here.
        tracker.addSample((AccelSample) sample);
    }
}
