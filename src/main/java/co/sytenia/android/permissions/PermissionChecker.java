/*
 * Finds which entries of requiredPermissions the app lacks, and provides factories for context,
 * fragment and activity helpers. Each factory call builds a fresh object. The only state they
 * share is the static requestPending flag, which tryStartRequest claims and resetRequest clears.
 * getMissingPermissions feeds both allPermissionsGranted and applyTransform.
 */
package co.sytenia.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import logging.tree.Logger;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionChecker {

    /**
     * This array is public and mutable, so changing it changes what every checker reports as
     * missing.
     */
    public static String[] requiredPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private Context context;
    private static final AtomicBoolean requestPending = new AtomicBoolean(false);

    public static PermissionChecker forContext(Context context) {
        return new PermissionChecker(context);
    }

    public static FragmentPermissionHelper forFragment(Fragment fragment) {
        return new FragmentPermissionHelper(fragment);
    }

    public static ActivityPermissionHelper forActivity(Activity activity) {
        return new ActivityPermissionHelper(activity);
    }

    PermissionChecker(Context context) {
        this.context = context;
    }


    public boolean allPermissionsGranted() {
        return getMissingPermissions().size() == 0;
    }

    public void notifyMissingActivity() {
        Logger.i("Someone needs to be notified here without an active activity...");
    }

    public void resetRequest() {
        requestPending.set(false);
    }

    protected List<String> getMissingPermissions() {
        // Below API level 23 the list is always empty, so allPermissionsGranted returns true.
        // Example: on API 23 with fine location denied, the result is [ACCESS_FINE_LOCATION] with
        // size 1, so allPermissionsGranted returns false.
        if (Build.VERSION.SDK_INT >= 23) {
            return (List<String>) Stream.of(requiredPermissions)
                    .filter(PermissionMissingPredicate.create(this))
                    .collect(Collectors.toList());
        } else {
            return Lists.newArrayList();
        }
    }


    boolean isPermissionDenied(String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gives the freshly computed missing list to the transformer, which the helpers use to build
     * the String array passed to the system.
     */
    protected <T> T applyTransform(Transformer<List<String>, T> transformer) {
        return transformer.transform(getMissingPermissions());
    }

    // Only the first caller gets true until resetRequest() is called
    protected boolean tryStartRequest() {
        return !requestPending.getAndSet(true);
    }
}
