/*
 * A singleton function that maps the current row of a SquidCursor over LocationRecord into a
 * LocationDataPoint by delegating to SyncAdapter.locationDataPoint, for
 * SyncAdapter.addLocationData.
 */
package co.sytenia.android.tracking.sync;

import co.sytenia.android.rest.human.types.LocationDataPoint;

final class LocationRecordMapper implements com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, LocationDataPoint> {

    private static final LocationRecordMapper INSTANCE = new LocationRecordMapper();

    private LocationRecordMapper() {
    }

    public static com.annimon.stream.function.Function<com.yahoo.squidb.data.SquidCursor, LocationDataPoint> instance() {
        return INSTANCE;
    }

    @Override
    public LocationDataPoint apply(com.yahoo.squidb.data.SquidCursor cursor) {
        return SyncAdapter.locationDataPoint(cursor);
    }
}
