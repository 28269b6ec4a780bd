/*
 * Base for Play services availability checks, with factories that choose an activity-bound or a
 * context-bound subclass. The subclass supplies the context and decides how promptIfUnavailable
 * shows an error.
 */
package co.sytenia.android.google.availability;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public abstract class AvailabilityChecker {

    public static AvailabilityChecker forActivity(Activity t) {
        return new ActivityAvailabilityChecker(t);
    }

    public static AvailabilityChecker forContext(Context t) {
        return new ContextAvailabilityChecker(t);
    }

    public boolean isAvailable() {
        return getErrorCode() == ConnectionResult.SUCCESS;
    }

    /**
     * Play services are queried on every call, so the code reflects the current state; isAvailable
     * is true only when this equals SUCCESS.
     */
    public int getErrorCode() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
    }

    abstract Context getContext();

    public abstract void promptIfUnavailable();

    abstract void resolveError();

}
