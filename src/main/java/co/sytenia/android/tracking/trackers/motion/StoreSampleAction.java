/*
 * Wraps MotionTracker.storeSample as a Stream Consumer for flushBuffer. Each buffered sample is
 * persisted, then appended to the shared list of stored samples.
 */
package co.sytenia.android.tracking.trackers.motion;

import java.util.List;

/**
 * Consumer that forwards each sample to {@link MotionTracker#storeSample}.
 */
final class StoreSampleAction implements com.annimon.stream.function.Consumer {

    private final MotionTracker tracker;

    /**
     * This is the caller's list, filled in place; flushBuffer later removes its contents from the
     * pending buffer.
     */
    private final List<AccelSample> buffer;

    private StoreSampleAction(MotionTracker tracker, List<AccelSample> buffer) {
        this.tracker = tracker;
        this.buffer = buffer;
    }

    public static com.annimon.stream.function.Consumer of(MotionTracker tracker, List<AccelSample> buffer) {
        return new StoreSampleAction(tracker, buffer);
    }

    @Override
    public void accept(Object sample) {
        tracker.storeSample(buffer, (AccelSample) sample);
    }
}
