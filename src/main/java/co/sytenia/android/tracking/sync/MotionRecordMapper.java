/*
 * A singleton function that maps the current row of a SquidCursor over MotionRecord into a
 * MotionDataPoint through SyncAdapter.motionDataPoint, used when SyncAdapter.addMotionData gathers
 * motion points.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.rest.human.types.MotionDataPoint;

final class MotionRecordMapper implements com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, MotionDataPoint> {

    private static final MotionRecordMapper INSTANCE = new MotionRecordMapper();

    private MotionRecordMapper() {
    }

    public static com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, MotionDataPoint> instance() {
        return INSTANCE;
    }


    @Override
    public MotionDataPoint apply(com.yahoo.squidb.data.SquidCursor cursor) {
        return SyncAdapter.motionDataPoint(cursor);
    }
}
