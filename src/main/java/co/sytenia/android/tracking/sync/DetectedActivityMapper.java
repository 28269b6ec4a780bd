/*
 * A singleton function that maps the current row of a SquidCursor over DetectedActivityRecord into
 * an ActivityDataPoint via SyncAdapter.detectedActivityPoint, used in
 * SyncAdapter.addDetectedActivityData.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.rest.human.types.ActivityDataPoint;

final class DetectedActivityMapper implements com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, ActivityDataPoint> {

    private static final DetectedActivityMapper INSTANCE = new DetectedActivityMapper();

    private DetectedActivityMapper() {
    }

    public static com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, ActivityDataPoint> instance() {
        return INSTANCE;
    }

    @Override
    public ActivityDataPoint apply(com.yahoo.squidb.data.SquidCursor cursor) {
        return SyncAdapter.detectedActivityPoint(cursor);
    }
}
