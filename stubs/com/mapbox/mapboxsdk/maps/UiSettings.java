// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; with nothing rendered, the settings the app makes change
// nothing.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setLogoEnabled(boolean enabled) {
    }

    public void setAttributionEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
