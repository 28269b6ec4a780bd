/*
 * Intent builder that targets ProfileActivity_ and starts it for a result from whichever caller it
 * was given.
 */
package co.sytenia.android.ui.profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProfileActivityBuilder extends ActivityIntentBuilder<ProfileActivityBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ProfileActivityBuilder(Context context) {
        super(context, ProfileActivity_.class);
    }

    /**
     * The launcher is chosen in a fixed order: the support fragment (without options), then the
     * framework fragment, then an Activity context. A non-Activity context cannot receive results,
     * so the last branch falls back to startActivity and the requestCode is dropped.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity _activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(_activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }
    }
}
