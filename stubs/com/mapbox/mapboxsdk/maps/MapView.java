// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers: a plain FrameLayout that draws nothing and hands its one
// MapboxMap to each getMapAsync callback. As with the real view, callbacks asked for before the
// map is ready wait and then run in order (here on the main looper); once it is ready, a callback
// runs at once.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapView extends FrameLayout {
    private static final String STATE_LATITUDE = "mapbox_camera_latitude";
    private static final String STATE_LONGITUDE = "mapbox_camera_longitude";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private boolean destroyed;
    private boolean ready;
    private int waiting;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyleUrl(String url) {
        mapboxMap.setStyleUrl(url);
    }

    /** Callbacks still waiting when the view is destroyed are dropped. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (ready) {
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
            return;
        }
        waiting++;
        handler.post(() -> {
            ready = --waiting == 0;
            if (!destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    // Lifecycle: the camera is kept across a saved state, as the real view does.

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE));
            mapboxMap.moveCamera(map -> new CameraPosition(target,
                    savedInstanceState.getDouble(STATE_ZOOM)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = mapboxMap.getCameraPosition();
        outState.putDouble(STATE_LATITUDE, position.target.getLatitude());
        outState.putDouble(STATE_LONGITUDE, position.target.getLongitude());
        outState.putDouble(STATE_ZOOM, position.zoom);
    }

    public void onResume() {
        // Nothing is rendered, so there is no rendering to resume.
    }

    public void onPause() {
        // Nothing is rendered, so there is no rendering to pause.
    }

    public void onLowMemory() {
        // No tiles are cached, so there is nothing to free.
    }

    public void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
