// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's one caller, which starts it with the app's access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

public class MapboxAccountManager {

    private MapboxAccountManager() {
    }

    public static MapboxAccountManager start(Context context, String accessToken) {
        return new MapboxAccountManager();
    }
}
