/*
 * Opens a URL in whatever app handles ACTION_VIEW and records an external-url analytics event.
 * Does nothing when the activity is null or finishing.
 */
package co.sytenia.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import co.sytenia.android.analytics.AnalyticsTracker;

public class IntentUtils {
    public static void openUrl(final Activity activity,
                               final String url) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            AnalyticsTracker.getInstance().trackEvent("external-url", url);
        }
    }
}
