package co.sytenia.android.tracking.datastores.googlefit;

import android.net.Uri;

/**
 * Contract of the content provider that holds the Google Fit samples read for syncing. Activity
 * rows have the columns timestamp (epoch ms), type and confidence; location rows have timestamp,
 * latitude, longitude, accuracy and altitude, in that order. When no provider serves the
 * authority, queries return no cursor and no Fit data is synced.
 */
public final class FitContract {

    public static final String AUTHORITY = "co.sytenia.android.googlefit";

    /** Sample time in epoch milliseconds; both tables have it as their first column. */
    public static final String TIMESTAMP = "timestamp";

    static final Uri baseUri = Uri.parse("content://" + AUTHORITY);

    public static final Uri activitiesUri = baseUri.buildUpon().appendPath("activities").build();

    public static final Uri locationUpdatesUri = baseUri.buildUpon().appendPath("location_updates").build();

    private FitContract() {
    }
}
