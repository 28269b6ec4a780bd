/*
 * Decides how one activity gets its missing permissions requested. An activity that implements
 * PermissionOptOut is only logged. Any other activity gets the PermissionRequestHandlerActivity_
 * overlay started on top of it. The overlay activity itself asks the system inline, guarded by the
 * shared pending flag.
 */
package co.sytenia.android.permissions;

import android.app.Activity;

import logging.tree.Logger;

import java.util.List;

public class ActivityPermissionHelper extends PermissionChecker {

    private final Activity activity;

    ActivityPermissionHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void notifyMissingActivity() {
        if (isOptedOut()) {
            Logger.i("Not requesting permissions for: " + activity.getClass().getSimpleName());
        } else {
            if (!isPermissionActivity()) {
                showOverlay();
            } else if(!allPermissionsGranted() && tryStartRequest()) {
                Logger.i("Requesting permissions inline in activity: " + activity.getClass().getSimpleName());
                android.support.v4.app.ActivityCompat.requestPermissions(activity,
                        (String[]) applyTransform(ActivityListToArrayTransformer.getInstance())
                        , 23);
            }
        }
    }

    /**
     * Copies into an array of the same size, so an empty list gives an empty array.
     */
    static String[] toStringArray(List collection) {
        return (String[]) collection.toArray(new String[collection.size()]);
    }

    public void showOverlay() {
        // The overlay check stops the overlay activity from starting another copy of itself.
        if(!allPermissionsGranted() && !isPermissionActivity()) {
            Logger.i("Showing permission overlay on top of activity: " + activity.getClass().getSimpleName());
            PermissionRequestHandlerActivity_.intentBuilder(activity).start();
        }
    }

    private boolean isPermissionActivity() {
        return this.activity instanceof PermissionRequestHandlerActivity_;
    }

    private boolean isOptedOut() {
        return this.activity instanceof PermissionOptOut;
    }

}
