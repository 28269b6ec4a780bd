// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; an icon stands for the image a marker would be drawn with.
package com.mapbox.mapboxsdk.annotations;

public class Icon {

    Icon() {
    }
}
