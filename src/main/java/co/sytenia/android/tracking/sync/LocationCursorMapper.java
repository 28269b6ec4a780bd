/*
 * A singleton function that maps the current row of a fit location cursor into a LocationDataPoint
 * through SyncAdapter.fitLocationPoint, reading columns by position, as used in
 * SyncAdapter.addFitLocationData.
 */
package co.sytenia.android.tracking.sync;

import android.database.Cursor;

import co.sytenia.android.rest.human.types.LocationDataPoint;

final class LocationCursorMapper implements com.annimon.stream.function.Function<Cursor, LocationDataPoint> {

    private static final LocationCursorMapper INSTANCE = new LocationCursorMapper();

    private LocationCursorMapper() {
    }

    public static com.annimon.stream.function.Function<Cursor, LocationDataPoint> instance() {
        return INSTANCE;
    }

    @Override
    public LocationDataPoint apply(Cursor cursor) {
        return SyncAdapter.fitLocationPoint(cursor);
    }
}
