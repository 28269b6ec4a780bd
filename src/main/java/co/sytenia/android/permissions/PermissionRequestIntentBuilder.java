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
        // Prefers the support fragment, then the framework fragment, then an Activity. A
        // non-Activity context has no result callback, so requestCode is dropped there.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(c, requestCode, a);
        } else if (b instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
        } else {
            b.startActivity(c, a);
        }
    }

}
