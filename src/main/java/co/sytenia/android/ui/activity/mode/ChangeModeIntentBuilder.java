/*
 * Builds the intent that opens ChangeModeActivity_ and starts it, carrying the activity id under
 * the activity_id extra that the activity reads back.
 */
package co.sytenia.android.ui.activity.mode;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChangeModeIntentBuilder extends ActivityIntentBuilder<ChangeModeIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ChangeModeIntentBuilder(Context context) {
        super(context, ChangeModeActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // A support fragment takes priority, then a platform fragment, then an Activity context;
        // the options bundle is not passed on the support-fragment path. A context that is not an
        // Activity cannot receive a result, so it only starts the activity and requestCode is
        // dropped.
        if (supportFragment!= null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }
    }

    public ChangeModeIntentBuilder withActivityId(String activityId) {
        return super.extra("activity_id", activityId);
    }
}
