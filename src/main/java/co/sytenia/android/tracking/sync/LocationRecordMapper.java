package co.sytenia.android.tracking.sync;

import co.sytenia.android.rest.human.types.LocationDataPoint;

/**
 * A stateless singleton shared across syncs. It maps each stored location record row through
 * SyncAdapter.locationDataPoint.
 */
final class LocationRecordMapper implements com.b.a.a.d<com.yahoo.squidb.data.h, LocationDataPoint> {

    private static final LocationRecordMapper INSTANCE = new LocationRecordMapper();

    private LocationRecordMapper() {
    }

    public static com.b.a.a.d<com.yahoo.squidb.data.h, LocationDataPoint> instance() {
        return INSTANCE;
    }

    @Override
    public LocationDataPoint apply(com.yahoo.squidb.data.h cursor) {
        return SyncAdapter.locationDataPoint(cursor);
    }
}
