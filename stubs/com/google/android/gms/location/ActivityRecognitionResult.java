/*
 * Stand-in for Google Play services (not available here), written for this project from the app's
 * callers.
 *
 * An activity-recognition result travels in the intent the app receives as the Serializable extra
 * EXTRA_ACTIVITY_RESULT ("com.google.android.gms.location.EXTRA_ACTIVITY_RESULT"). A test puts one
 * in with intent.putExtra(ActivityRecognitionResult.EXTRA_ACTIVITY_RESULT, new
 * ActivityRecognitionResult(activities, time, elapsedRealtimeMillis)).
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult implements Serializable {

    public static final String EXTRA_ACTIVITY_RESULT = "com.google.android.gms.location.EXTRA_ACTIVITY_RESULT";

    private final ArrayList<DetectedActivity> probableActivities;
    private final long time;
    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time,
            long elapsedRealtimeMillis) {
        this.probableActivities = new ArrayList<>(probableActivities);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.getSerializableExtra(EXTRA_ACTIVITY_RESULT) instanceof ActivityRecognitionResult;
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA_ACTIVITY_RESULT) : null;
    }

    /** The activity with the highest confidence (the first of equals). */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity most = probableActivities.get(0);
        for (DetectedActivity activity : probableActivities) {
            if (activity.getConfidence() > most.getConfidence()) {
                most = activity;
            }
        }
        return most;
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtimeMillis() {
        return elapsedRealtimeMillis;
    }

    @Override
    public String toString() {
        return "ActivityRecognitionResult{probableActivities=" + probableActivities + ", time=" + time
                + ", elapsedRealtimeMillis=" + elapsedRealtimeMillis + "}";
    }
}
