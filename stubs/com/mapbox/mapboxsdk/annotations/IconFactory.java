// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; icons are made from the app's drawables, which
// the stand-in does not draw.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconFactory {
    private static IconFactory instance;

    private final Context context;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    public Icon fromResource(int resourceId) {
        return fromDrawable(context.getResources().getDrawable(resourceId, context.getTheme()));
    }

    public Icon fromDrawable(Drawable drawable) {
        return new Icon();
    }
}
