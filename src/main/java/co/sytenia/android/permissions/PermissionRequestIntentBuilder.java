/*
 * Intent builder that targets PermissionRequestHandlerActivity_ and is returned by
 * intentBuilder(context). startForResult chooses how to launch it.
 */
package co.sytenia.android.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class PermissionRequestIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<PermissionRequestIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PermissionRequestIntentBuilder(Context context) {
        super(context, PermissionRequestHandlerActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // Launch order is the support fragment first, then the framework fragment, then an
        // Activity context. A plain Context falls back to startActivity, where requestCode is
        // ignored and no result comes back.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
    }

}
