/*
 * Builds the intent that opens GoogleServicesAvailabilityHandlerActivity_ and starts it through
 * whichever host is available.
 */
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

    @Override
    public void startForResult(int requestCode) {
        // Hosts are tried in this order: support fragment, platform fragment, then an activity
        // context, and the first one present is used; lastOptions comes from the base builder. Any
        // other context falls back to startActivity, which delivers no result for requestCode.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
    }
}
