/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.analytics;

import java.util.Map;

/** Sends hits for one tracking id. Nothing leaves the device here: hits are taken and dropped. */
public class Tracker {

    Tracker(String trackingId) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
