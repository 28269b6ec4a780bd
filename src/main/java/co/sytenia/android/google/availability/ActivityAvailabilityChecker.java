/*
 * Checks Google Play services availability for an activity and acts when they are missing. Errors
 * the user can fix open the blocking handler activity; other errors are logged and shown in a long
 * toast. promptIfUnavailable is the entry point, and resolveError queries the error code again
 * rather than reusing the one isAvailable saw.
 */
package co.sytenia.android.google.availability;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;

import logging.tree.Logger;

final class ActivityAvailabilityChecker extends AvailabilityChecker {
    private final Activity activity;

    public ActivityAvailabilityChecker(Activity t) {
        activity = t;
    }

    @Override
    Context getContext() {
        return activity;
    }

    @Override
    public void promptIfUnavailable() {
        // When the caller is already the handler activity, prompting is skipped, so the handler
        // never launches another copy of itself on top.
        boolean isBlockingActivity = activity
                instanceof GoogleServicesAvailabilityHandlerActivity;

        if(!isBlockingActivity && !isAvailable()) {
            resolveError();
        }
    }

    @Override
    void resolveError() {
        GoogleApiAvailability b = GoogleApiAvailability.getInstance();

        int errorCode = b.isGooglePlayServicesAvailable(getContext());
        boolean isResolvable = b.isUserResolvableError(errorCode);

        // isUserResolvableError picks the route: a resolvable code opens the handler activity,
        // which keeps showing the error dialog until it is fixed, and any other code gets a log
        // entry and a toast that includes the code.
        if(isResolvable) {
            //show caller a blocking handler activity
            GoogleServicesAvailabilityHandlerActivity_
                    .builder(activity)
                    .start();

        }else{
            //not resolvable by the user, log it and tell the user
            Logger.e(
                    "Cannot update play services: %s",
                    errorCode
            );

            String message =
                "Google play services are not available," +
                " but cannot be updated automatically. Code: %s";

            message = String.format(message, errorCode);
            showToast(message);
        }
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

}
