/*
 * Mapbox ready callback that remembers a dashboard and a Location. Once the map is ready, it asks
 * the dashboard to center on that location.
 */
package co.sytenia.android.ui.mapdashboard;

import android.location.Location;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

final class LocationMapReadyCallback implements OnMapReadyCallback {

    private final MapDashboardFragment dashboard;
    private final Location location;

    private LocationMapReadyCallback(MapDashboardFragment dashboard,
                                     Location location) {
        this.dashboard = dashboard;
        this.location = location;
    }

    public static OnMapReadyCallback create(MapDashboardFragment dashboard,
                                            Location location) {
        return new LocationMapReadyCallback(dashboard, location);
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // The map comes from the callback, so centering waits until the map exists.
        dashboard.centerOnMapLocation(location, mapboxMap);
    }

}
