/*
 * Holds one timestamp and applies it to TrackerPreferences through
 * SyncAdapter.withLastPostponedSync. SyncAdapter uses it when a frame has only idle activity that
 * is not yet overdue, which marks the sync as postponed without advancing the completed marker.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.rx.functions.Transformer;

/**
 * Updates last postponed sync timestamp in {@link TrackerPreferences} instance
 */
final class PostponedTimestampSetter  implements Transformer<TrackerPreferences,TrackerPreferences> {

    private final long timestamp;
    private PostponedTimestampSetter(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Transformer<TrackerPreferences, TrackerPreferences> of(long timestamp) {
        return new PostponedTimestampSetter(timestamp);
    }

    @Override
    public TrackerPreferences apply(TrackerPreferences failed) {
        return SyncAdapter.withLastPostponedSync(timestamp, failed);
    }
}
