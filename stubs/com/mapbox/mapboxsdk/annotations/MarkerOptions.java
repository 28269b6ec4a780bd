// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerOptions {
    private Icon icon;
    private LatLng position;

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public Icon getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Builds the marker that a map adds for these options. */
    public Marker getMarker() {
        return new Marker(this);
    }
}
