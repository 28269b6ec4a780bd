/*
 * A single stateless function that turns the current row of an Android Cursor into an
 * ActivityDataPoint by handing it to SyncAdapter.fitActivityPoint, for use in the fit-activity
 * mapping in SyncAdapter.addFitActivityData.
 */
package co.sytenia.android.tracking.sync;

import android.database.Cursor;

import co.sytenia.android.rest.human.types.ActivityDataPoint;

final class ActivityCursorMapper implements com.annimon.stream.function.Function<Cursor, ActivityDataPoint> {

    private static final ActivityCursorMapper INSTANCE = new ActivityCursorMapper();

    private ActivityCursorMapper() {
    }

    public static com.annimon.stream.function.Function<Cursor, ActivityDataPoint> instance() {
        return INSTANCE;
    }

    @Override
    public ActivityDataPoint apply(Cursor cursor) {
        return SyncAdapter.fitActivityPoint(cursor);
    }
}
