/*
 * Runs the permission flow for a support fragment. The fragment's context is used for the
 * permission checks, and the overlay is launched from the fragment's host activity. The inline
 * request goes through the fragment itself, so the result comes back to that fragment.
 */
package co.sytenia.android.permissions;

import android.support.v4.app.Fragment;

import logging.tree.Logger;

import java.util.List;

public class FragmentPermissionHelper extends PermissionChecker {

    private final Fragment fragment;

    FragmentPermissionHelper(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    public void showOverlay() {
        // Unlike the activity helper, this checks neither PermissionOptOut nor whether the host is
        // already the overlay activity.
        if(!allPermissionsGranted()) {
            Logger.i("Showing permission overlay on top of fragment: " + fragment.getClass().getSimpleName());
            PermissionRequestHandlerActivity_.intentBuilder(fragment.getActivity()).start();
        }
    }

    @Override
    public void notifyMissingActivity() {
        if(!allPermissionsGranted() && tryStartRequest()) {
            Logger.i("Requesting permissions inline in fragment: " + fragment.getClass().getSimpleName());
            fragment.requestPermissions(
                    (String[]) applyTransform(FragmentListToArrayTransformer.getInstance())
                    , 23);
        }
    }

    static String[] toStringArray(List collection) {
        return (String[]) collection.toArray(new String[collection.size()]);
    }


}
