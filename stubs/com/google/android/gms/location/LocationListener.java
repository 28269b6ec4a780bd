/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.location;

import android.location.Location;

/** Receives fused location updates. */
public interface LocationListener {

    void onLocationChanged(Location location);
}
