// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers. Nothing is drawn: the map keeps the markers, polylines
// and camera the app gives it, so they can be read back; its other settings change nothing.
package com.mapbox.mapboxsdk.maps;

import android.view.View;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    static final double MIN_ZOOM = 0;
    static final double MAX_ZOOM = 20;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);

    MapboxMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The map view's width in pixels. */
    public int getWidth() {
        return view.getWidth();
    }

    /** The map view's height in pixels. */
    public int getHeight() {
        return view.getHeight();
    }

    // Camera: nothing is animated, every update lands at once.

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getCameraPosition(this);
        double zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setPadding(int left, int top, int right, int bottom) {
    }

    public void setStyleUrl(String styleUrl) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Nothing is drawn here, so no tap on a marker comes to the listener. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    // Annotations

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> addMarkers(List<MarkerOptions> optionsList) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions options : optionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polylines.add(polyline);
        return polyline;
    }

    public void removeAnnotation(Annotation annotation) {
        markers.remove(annotation);
        polylines.remove(annotation);
    }

    public void removeAnnotations(List<? extends Annotation> annotations) {
        for (Annotation annotation : new ArrayList<>(annotations)) {
            removeAnnotation(annotation);
        }
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
