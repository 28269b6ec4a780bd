/*
 * Availability checker for a plain context with no activity to host UI: when Play services are
 * missing, it asks GoogleApiAvailability to post its error notification instead of opening a
 * screen.
 */
package co.sytenia.android.google.availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

final class ContextAvailabilityChecker extends AvailabilityChecker {
    private final Context context;

    public ContextAvailabilityChecker(Context t) {
        context = t;
    }

    @Override
    Context getContext() {
        return context;
    }

    @Override
    public void promptIfUnavailable() {
        if(!isAvailable()) {
            resolveError();
        }
    }

    @Override
    void resolveError() {
        GoogleApiAvailability b = GoogleApiAvailability.getInstance();

        // The error code is read again here rather than passed in, so it reflects the state at the
        // moment of resolving.
        int errorCode = b.isGooglePlayServicesAvailable(getContext());

        b.showErrorNotification(context, errorCode);
    }

}
