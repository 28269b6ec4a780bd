/*
 * Holds one timestamp and applies it to TrackerPreferences through
 * SyncAdapter.withLastCompletedSync. SyncAdapter passes it to preferencesStore.transform after a
 * successful publish, so the next sync window starts at that timestamp.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.rx.functions.Transformer;

/**
 * Updates last completed sync timestamp in {@link TrackerPreferences} instance
 */
final class CompletedTimestampSetter implements Transformer<TrackerPreferences, TrackerPreferences> {

    private final long timestamp;

    private CompletedTimestampSetter(long timestamp) {
        this.timestamp = timestamp;
    }

    public static Transformer<TrackerPreferences, TrackerPreferences> of(long timestamp) {
        return new CompletedTimestampSetter(timestamp);
    }

    @Override
    public TrackerPreferences apply(TrackerPreferences failed) {
        return SyncAdapter.withLastCompletedSync(timestamp, failed);
    }
}
