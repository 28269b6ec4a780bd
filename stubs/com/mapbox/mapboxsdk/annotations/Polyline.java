// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; a polyline keeps the points and style it was added with.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends Annotation {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final float alpha;

    Polyline(List<LatLng> points, int color, float width, float alpha) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.width = width;
        this.alpha = alpha;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getAlpha() {
        return alpha;
    }
}
