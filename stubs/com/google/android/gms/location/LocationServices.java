/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers. The fused location provider hands on to Android's LocationManager, so a Robolectric
 * test sets the position through ShadowLocationManager:
 * - getLastLocation: the newest last known location of the enabled providers (null if none).
 * - requestLocationUpdates: listens to the providers the priority uses (high accuracy: gps and
 *   network; balanced and low power: network), no more often than the fastest interval (else the
 *   interval) and the smallest displacement, and forwards each fix to the listener on the looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new Fused();

    private LocationServices() {
    }

    private static final class Fused implements FusedLocationProviderApi {

        private final Map<LocationListener, List<android.location.LocationListener>> forwarders = new HashMap<>();

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        @Override
        public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client,
                LocationRequest request, final LocationListener listener, Looper looper) {
            removeLocationUpdates(client, listener);
            LocationManager manager = manager(client);
            List<String> providers = new ArrayList<>();
            if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            providers.add(LocationManager.NETWORK_PROVIDER);
            long minTime = request.fastestInterval >= 0 ? request.fastestInterval : request.interval;
            List<android.location.LocationListener> registered = new ArrayList<>();
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    android.location.LocationListener forwarder = listener::onLocationChanged;
                    manager.requestLocationUpdates(provider, minTime, request.smallestDisplacement, forwarder,
                            looper != null ? looper : Looper.getMainLooper());
                    registered.add(forwarder);
                }
            }
            forwarders.put(listener, registered);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client,
                LocationListener listener) {
            List<android.location.LocationListener> registered = forwarders.remove(listener);
            if (registered != null) {
                for (android.location.LocationListener forwarder : registered) {
                    manager(client).removeUpdates(forwarder);
                }
            }
            return new PendingResult<>(new Status(0));
        }
    }
}
