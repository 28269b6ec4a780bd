package co.sytenia.android.tracking.sync;

import co.sytenia.android.rest.human.types.MotionDataPoint;

/**
 * A stateless singleton shared across syncs. It maps each stored motion record row through
 * SyncAdapter.motionDataPoint.
 */
final class MotionRecordMapper implements com.b.a.a.d<com.yahoo.squidb.data.h, MotionDataPoint> {

    private static final MotionRecordMapper INSTANCE = new MotionRecordMapper();

    private MotionRecordMapper() {
    }

    public static com.b.a.a.d<com.yahoo.squidb.data.h, MotionDataPoint> instance() {
        return INSTANCE;
    }


    @Override
    public MotionDataPoint apply(com.yahoo.squidb.data.h cursor) {
        return SyncAdapter.motionDataPoint(cursor);
    }
}
