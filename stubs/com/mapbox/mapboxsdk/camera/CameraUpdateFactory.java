// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers. Zoom follows the Web Mercator scale with 512 dp
// tiles: the world is 512 * 2^zoom dp wide.
package com.mapbox.mapboxsdk.camera;

import android.content.res.Resources;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return map -> new CameraPosition(latLng, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return map -> new CameraPosition(map.getCameraPosition().target, zoom);
    }

    /**
     * Centers on the middle of the bounds, at the largest zoom that shows the whole box inside the
     * map view less the padding (in pixels). Before the view has a size the zoom stays as it is.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft,
                                               int paddingTop, int paddingRight,
                                               int paddingBottom) {
        return map -> {
            double density = Resources.getSystem().getDisplayMetrics().density;
            double width = (map.getWidth() - paddingLeft - paddingRight) / density;
            double height = (map.getHeight() - paddingTop - paddingBottom) / density;
            double zoom = map.getCameraPosition().zoom;
            if (width > 0 && height > 0) {
                double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360;
                double spanY = mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth());
                double scale = Math.min(width / (TILE_SIZE * spanX), height / (TILE_SIZE * spanY));
                zoom = Math.log(scale) / Math.log(2);
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        };
    }

    /** Latitude as a fraction of the world's height in Web Mercator. */
    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }
}
