// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; the common type of what is added to a MapboxMap and removed again.
package com.mapbox.mapboxsdk.annotations;

public abstract class Annotation {
}
