/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.analytics;

import android.content.Context;

/** Google Analytics, which only sends to Google's servers: a plain stand-in whose trackers drop the hits. */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
