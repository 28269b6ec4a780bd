/*
 * Sends Google Analytics screen views and events through one lazily created Tracker, held by the
 * single shared instance. The auth helpers and trackView all end in sendEvent, which builds an
 * event hit from a category, an action and an optional label. trackScreen instead names the screen
 * after the activity's simple class name. The tracker is built on first use from
 * HumanApplication.instance and a tracking id string resource, so that field must be set before
 * any call.
 */
package co.sytenia.android.analytics;

import android.support.v7.app.AppCompatActivity;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.R;
import co.sytenia.android.util.Checks;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void trackScreen(AppCompatActivity activity) {
        final Tracker tracker = getTracker();
        // The screen name is the bare class name, so an activity class MainActivity is reported as
        // "MainActivity".
        tracker.setScreenName(activity.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackGoogleLogin() {
        trackEvent("auth", "google-login");
    }

    public void trackLogin() {
        trackEvent("auth", "login");
    }

    public void trackSignup() {
        trackEvent("auth", "signup");
    }

    public void trackView(String type, String id) {
        sendEvent(type, "view", id);
    }

    public void trackEvent(String category, String event) {
        sendEvent(category, event, null);
    }

    public void sendEvent(String category, String event, String label) {
        final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(event);
        // trackEvent passes null here, so its hits carry no label; an empty label is dropped the
        // same way.
        if (Checks.isNotEmpty(label))
            builder.setLabel(label);
        getTracker().send(builder.build());
    }

    Tracker getTracker() {
        return createTracker();
    }

    private Tracker tracker;

    /**
     * Synchronized so that concurrent first calls share one tracker instead of each creating their
     * own.
     */
    private synchronized Tracker createTracker() {
        if (tracker == null) {
            final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(HumanApplication.instance);
            tracker = googleAnalytics.newTracker(HumanApplication.instance.getString(R.string.analytics_tracking_id));
        }
        return tracker;
    }
}
