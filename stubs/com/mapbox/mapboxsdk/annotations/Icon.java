// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; an icon is the bitmap a marker would be drawn with.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
