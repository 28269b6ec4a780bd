/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * The status of a Play services call. Codes used by this stand-in: 0 success, 4 sign-in required,
 * 16 canceled, 12501 sign-in canceled.
 */
public final class Status implements Result {

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean isCanceled() {
        return statusCode == 16;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** Starts the resolution, if there is one, for a result to the activity. */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (hasResolution()) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage
                + ", resolution=" + resolution + "}";
    }
}
