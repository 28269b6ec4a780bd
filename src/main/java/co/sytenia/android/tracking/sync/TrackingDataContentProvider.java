/*
 * Read-only content provider that forwards two tracking URIs to the Google Fit contract URIs.
 * getType and query compare the incoming URI exactly against TrackingUris.fitActivitiesUri and
 * fitLocationUpdatesUri. Activities map to the activity sample data type and location updates to
 * the location sample type. A query is passed on with its projection, selection and sort order
 * unchanged. Any other URI throws UnsupportedOperationException, insert and update always throw,
 * and delete changes nothing.
 */
package co.sytenia.android.tracking.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import co.sytenia.android.tracking.datastores.googlefit.FitContract;

import com.google.android.gms.fitness.data.DataType;

public class TrackingDataContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        logging.tree.Logger.i("Created");
        // Returning true reports to Android that the provider loaded.
        return true;
    }

    @Override
    public void shutdown() {
        logging.tree.Logger.i("Shutdown");
    }

    @Override
    public String getType(Uri uri) {

        String type = null;

        // equals compares the whole URI, so a URI with an appended id or query string goes to the
        // else branch and throws.
        if (uri.equals(TrackingUris.fitActivitiesUri)) {

            type = DataType.TYPE_ACTIVITY_SAMPLE.toString();

        } else if (uri.equals(TrackingUris.fitLocationUpdatesUri)) {

            type = DataType.TYPE_LOCATION_SAMPLE.toString();

        } else {
            throw new UnsupportedOperationException("Implement type: " + uri);
        }

        return type;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        logging.tree.Logger.i("Query for: " + uri);

        Cursor mCursor = null;

        if (uri.equals(TrackingUris.fitActivitiesUri)) {

            // The cursor comes from whichever provider serves FitContract.activitiesUri, and it
            // may be null because ContentResolver.query can return null.
            mCursor = getContext().getContentResolver().query(
                    FitContract.activitiesUri,
                    projection,                        // The columns to return for each row
                    selection,                    // Selection criteria
                    selectionArgs,                     // Selection criteria
                    sortOrder);                 // The sort order for the returned rows

        } else if (uri.equals(TrackingUris.fitLocationUpdatesUri)) {

            mCursor = getContext().getContentResolver().query(
                    FitContract.locationUpdatesUri,
                    projection,                        // The columns to return for each row
                    selection,                    // Selection criteria
                    selectionArgs,                     // Selection criteria
                    sortOrder);                 // The sort order for the returned rows

        } else {
            throw new UnsupportedOperationException("Implement type: " + uri);
        }

        return mCursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insert is not supported by this content provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always reports zero rows deleted and touches no data.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update is not supported by this content provider");
    }

}
