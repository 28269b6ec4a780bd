/* Stand-in for Google Play services (not available here), written for this project from the app's callers. */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether Play services can be used. The answer is {@link ConnectionResult#SUCCESS} unless the
 * system property {@code gms.availability} gives another code (1 missing, 2 update required,
 * 3 disabled, 9 invalid, ...), which a test may set.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
    private static final String CHANNEL_ID = "gms_errors";
    private static final int NOTIFICATION_ID = 39789;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and nothing on the device is checked, unlike Play services, which
     * inspects the installed Google Play services app; only the system property decides the
     * answer.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return Integer.getInteger("gms.availability", ConnectionResult.SUCCESS);
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** A dialog that explains the error; for a resolvable one its button opens the store page. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage(describe(errorCode));
        if (isUserResolvableError(errorCode)) {
            builder.setPositiveButton("Fix", (dialog, which) ->
                    activity.startActivityForResult(storeIntent(), requestCode));
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }

    public void showErrorNotification(Context context, int errorCode) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle("Google Play services")
                .setContentText(describe(errorCode))
                .build());
    }

    private static Intent storeIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
    }

    private static String describe(int errorCode) {
        switch (errorCode) {
            case 1:
                return "This app needs Google Play services, which is missing from your phone.";
            case 2:
                return "This app needs an update of Google Play services.";
            case 3:
                return "This app needs Google Play services, which is disabled.";
            case 9:
                return "The installed Google Play services is not valid.";
            default:
                return "Google Play services is not available (error " + errorCode + ").";
        }
    }
}
