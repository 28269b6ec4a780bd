/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** The fused location provider; the stand-in behind it is described at {@link LocationServices}. */
public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            LocationListener listener, Looper looper);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
