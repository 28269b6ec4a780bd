/*
 * Builds the intent that opens TimelineListActivity_, carrying the chosen day as the "date" extra.
 * startForResult launches through whichever host is available, in priority order: the support
 * fragment, the framework fragment, an Activity context, and finally plain startActivity.
 */
package co.sytenia.android.ui.timeline;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class TimelineIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<TimelineIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public TimelineIntentBuilder(Context context) {
        super(context, TimelineListActivity_.class);
    }

    public TimelineIntentBuilder setDate(org.joda.time.LocalDate date) {
        return super.extra("date", date);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            android.support.v4.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
            // A context that is not an Activity cannot receive results, so the request code is
            // dropped here and no result comes back.
            context.startActivity(intent, lastOptions);
        }
    }

}
