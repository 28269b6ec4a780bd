/*
 * ValueConsumer that, given a MapboxMap, moves its camera to a center and zoom fixed at creation
 * by calling MapDashboardFragment.moveCamera.
 */
package co.sytenia.android.ui.mapdashboard;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import co.sytenia.android.rx.functions.ValueConsumer;

final class MapRenderCallback implements ValueConsumer {

    private final MapDashboardFragment dashboard;
    private final LatLng center;
    private final double zoom;

    private MapRenderCallback(MapDashboardFragment dashboard,
                              LatLng center,
                              double zoom) {
        this.dashboard = dashboard;
        this.center = center;
        this.zoom = zoom;
    }

    public static ValueConsumer create(MapDashboardFragment dashboard,
                                       LatLng center,
                                       double zoom) {
        return new MapRenderCallback(dashboard, center, zoom);
    }

    @Override
    public void accept(Object value) {
        // The value must be a MapboxMap, or this cast throws ClassCastException.
        dashboard.moveCamera(center, zoom, (MapboxMap) value);
    }
}
