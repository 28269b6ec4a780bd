package co.sytenia.android.google.availability;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class AvailabilityActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<AvailabilityActivityBuilder> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public AvailabilityActivityBuilder(Context context) {
        super(context, GoogleServicesAvailabilityHandlerActivity_.class);
    }

    /**
     * Order of start targets is support fragment, then framework fragment, then an Activity
     * context. The last fallback is a plain start, which drops the request code.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(c, requestCode);
        } else if (fragment!= null) {
            fragment.startActivityForResult(c, requestCode, a);
        } else if (b instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) b), c, requestCode, a);
        } else {
            b.startActivity(c, a);
        }
    }
}
