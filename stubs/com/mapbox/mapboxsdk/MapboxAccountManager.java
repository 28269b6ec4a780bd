// Stand-in written for this project: the real Mapbox SDK is a map renderer, which is not rebuilt
// here. Written from the app's callers; it keeps the access token the app starts it with.
package com.mapbox.mapboxsdk;

import android.content.Context;

public class MapboxAccountManager {
    private static MapboxAccountManager instance;

    private final String accessToken;

    private MapboxAccountManager(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized MapboxAccountManager start(Context context, String accessToken) {
        instance = new MapboxAccountManager(accessToken);
        return instance;
    }

    public static synchronized MapboxAccountManager getInstance() {
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
