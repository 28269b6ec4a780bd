/*
 * Builds and starts intents for MapDashboardActivity_. startForResult launches through the most
 * specific host it has: a support fragment, then a framework fragment, then an Activity context. A
 * plain context can only start the activity, and no result comes back.
 */
package co.sytenia.android.ui.mapdashboard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MapDashboardActivityBuilder
    extends ActivityIntentBuilder
    <MapDashboardActivityBuilder>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public MapDashboardActivityBuilder(Context context) {
        super(context, MapDashboardActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        if (supportFragment!= null) {
            // The support fragment path does not pass lastOptions.
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // Only an Activity can receive a result. ActivityCompat applies the options where
                // the platform supports them.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(
                        ((Activity) context),
                        intent,
                        requestCode,
                        lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
        }
    }
}
