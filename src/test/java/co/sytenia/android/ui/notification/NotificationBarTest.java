/*
 * Tests the notification bar at the top of the launched app in four states: server offline,
 * tracking off, sync off and Google account error. Each test checks the message shown and where a
 * tap on it leads. Global state changed for a test, such as the stopped server or master sync, is
 * restored in finally blocks so later tests start clean. The bar helpers read R.id.containerView:
 * message returns its first child, and barTexts joins every child's text with a newline.
 */
package co.sytenia.android.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.R;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.tracking.sync.SyncHelper;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.ui.signup.SignupActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationBarTest extends AppTest {

    @Test
    public void withTheServerUnreachableTheBarShowsOfflineAndATapReconnects() throws Exception {
        TestApp.signIn("bar-offline@example.com", "Ada", "Holm");
        // The server is stopped before launch so the app's first requests fail and the bar shows
        // the offline message.
        TestApp.server().stop();
        Activity activity;
        try {
            activity = TestApp.launch();
            TestApp.waitFor(() -> TestApp.texts(activity).contains("You are offline. Tap to reconnect."));
        } finally {
            // The server is restarted even if the wait fails, so the reconnect step and later
            // tests have a server.
            TestApp.server().start();
        }

        message(activity).performClick();
        // The tap immediately replaces the bar with a single "Reconnecting…" line.
        assertEquals("Reconnecting…\n", barTexts(activity));
        TestApp.waitFor(() -> TestApp.texts(activity).contains("Ada"));
        TestApp.waitFor(() -> !barTexts(activity).contains("Reconnecting"));
    }

    @Test
    public void withTrackingOffTheBarLeadsToTheTrackingSettings() throws Exception {
        // Tracking off also means no Fit subscription; the bar shows the later of the two messages.
        TestApp.signIn("bar-tracking@example.com", "Bo", "Lind");
        Activity activity = TestApp.launch();
        // Either message is accepted because both conditions hold here. The trailing newline is
        // the one barTexts adds after the line.
        TestApp.waitFor(() -> barTexts(activity).matches("(Tracking is turned off|Google Fit is not connected).*\n"));

        message(activity).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(SettingsTarget.TRACKING, next.getSerializableExtra("target"));
    }

    @Test
    public void withTrackingOnAndSyncOffTheBarLeadsToTheSyncSettings() throws Exception {
        TestApp.signIn("bar-sync@example.com", "Siv", "Nord");
        // as sign-up turns tracking on: with a sync account, whose pending state the bar reads too
        TrackerManager.getInstance(RuntimeEnvironment.getApplication())
                .updatePreferences(p -> p.trackingEnabled(true)).toBlocking().last();
        TestApp.waitFor(() -> SyncHelper.isAutoSyncEnabled(RuntimeEnvironment.getApplication()));
        // Master sync is a process-wide setting, so the finally block turns it back on.
        ContentResolver.setMasterSyncAutomatically(false);
        try {
            Activity activity = TestApp.launch();
            TestApp.waitFor(() -> barTexts(activity).contains("Sync is turned off."));

            message(activity).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_SYNC_SETTINGS, next.getAction());
            // The sync settings intent must be limited to the app's own sync authority.
            assertEquals(activity.getString(R.string.syncAuthority), next.getStringArrayExtra(Settings.EXTRA_AUTHORITIES)[0]);
        } finally {
            ContentResolver.setMasterSyncAutomatically(true);
        }
    }

    @Test
    public void googleErrorInTheBarLogsOutToSignup() throws Exception {
        TestApp.signIn("bar-google@example.com", "Cy", "Berg");
        // Clearing this property leaves the device without a Google account, which produces the
        // Google error.
        System.clearProperty("gms.account.email"); // no Google account on the device
        Activity activity = TestApp.launch();
        TestApp.waitFor(() -> barTexts(activity).contains("Could not connect to Google."));

        message(activity).performClick();
        // peekNextStartedActivity checks for the intent without consuming it, so the following get
        // still returns it.
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_.class.getName(), next.getComponent().getClassName());
        // Following the error's tap must also sign the user out, leaving no stored account.
        assertNull(UserAccountManager.getInstance(activity).read());
    }

    private static ViewGroup bar(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.containerView);
    }

    private static View message(Activity activity) {
        return bar(activity).getChildAt(0);
    }

    /**
     * A hidden bar yields an empty string. A child that is not itself a TextView must contain one
     * with id R.id.message.
     */
    private static String barTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        ViewGroup bar = bar(activity);
        for (int i = 0; bar.getVisibility() == View.VISIBLE && i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            android.widget.TextView text = child instanceof android.widget.TextView
                    ? (android.widget.TextView) child : (android.widget.TextView) child.findViewById(R.id.message);
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }
}
