/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.location;

import java.io.Serializable;

/** One activity the device may be doing, with the confidence (0-100) that it is. */
public class DetectedActivity implements Serializable {

    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int WALKING = 7;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "DetectedActivity{type=" + type + ", confidence=" + confidence + "}";
    }
}
