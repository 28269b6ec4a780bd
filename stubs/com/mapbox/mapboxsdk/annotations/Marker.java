// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; a marker keeps the icon and position it was added with.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker extends Annotation {
    private final Icon icon;
    private final LatLng position;

    Marker(MarkerOptions options) {
        this.icon = options.getIcon();
        this.position = options.getPosition();
    }

    public Icon getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }
}
