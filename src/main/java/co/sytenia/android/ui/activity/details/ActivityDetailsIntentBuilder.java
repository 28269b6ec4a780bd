/*
 * Builds intents that open ActivityDetailsActivity_, carrying the activity id under the
 * "activityId" extra that ActivityDetailsActivity_.readActivityId reads.
 */
package co.sytenia.android.ui.activity.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ActivityDetailsIntentBuilder extends ActivityIntentBuilder<ActivityDetailsIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public ActivityDetailsIntentBuilder(Context context) {
        super(context, ActivityDetailsActivity_.class);
    }

    @Override
    public void startForResult(int i) {
        if (this.supportFragment != null) {
            this.supportFragment.startActivityForResult(this.intent, i);
        } else if (this.fragment != null) {
            this.fragment.startActivityForResult(this.intent, i, this.lastOptions);
        } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) this.context, this.intent, i, this.lastOptions);
        } else {
            this.context.startActivity(this.intent, this.lastOptions);
        }
    }

    public ActivityDetailsIntentBuilder withActivityId(String str) {
        return super.extra("activityId", str);
    }
}
