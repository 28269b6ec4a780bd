/*
 * Holds content URIs under one base authority, one per tracked data set, each built by appending a
 * single path segment.
 */
package co.sytenia.android.tracking.sync;

import android.net.Uri;

public class TrackingUris {
  final static Uri baseUri = Uri.parse("content://co.sytenia.android.tracking");
  public final static Uri fitActivitiesUri = baseUri.buildUpon().appendPath("fit_activities").build();
  public final static Uri fitLocationUpdatesUri = baseUri.buildUpon().appendPath("fit_location_updates").build();
}
