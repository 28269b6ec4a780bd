/*
 * Covers the main settings list and the actions behind it: which row opens which screen and title,
 * and which rows a non-admin does not see. It also covers profile and notification edits that must
 * reach the HumanServer. The last two tests are the flows that end in sign-up: switching the API
 * endpoint and logging out. Rows are tapped by label through SettingsSupport. Results are checked
 * by waiting on the server, the stored account or the next started activity.
 */
package co.sytenia.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.data.preferences.AdminSettingsManager;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.HumanApiClient;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.SettingsSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.settings.actions.ProfileSettingsFragmentGenerated;
import co.sytenia.android.ui.settings.endpoint.AnnotatedEndpointSettingsFragment;
import co.sytenia.android.ui.settings.main.MainSettingsFragmentImpl;
import co.sytenia.android.ui.settings.notifications.GeneratedNotificationSettingsFragment;
import co.sytenia.android.ui.settings.pulse.GeneratedPulseSettingsFragment;
import co.sytenia.android.ui.settings.tracker.TrackingSettingsFragment;
import co.sytenia.android.ui.signup.SignupActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTest {

    /**
     * Label of the admin entry. It is hidden for a non-admin, and tests also use it as the sign
     * that the main list has loaded.
     */
    private static final String ADMIN_ROW = "Auto updates and server (admin)";

    @Test
    public void eachMainRowOpensTheScreenItsLabelNames() {
        SettingsSupport.signInAdmin("ann1@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(null);
        // Each entry holds the label to tap, the fragment class the screen must become, and the
        // title it must then show.
        Object[][] rows = {
                {"Notifications", GeneratedNotificationSettingsFragment.class, "Notifications"},
                {"Edit profile", ProfileSettingsFragmentGenerated.class, "Profile settings"},
                {"Accounts and tracking", TrackingSettingsFragment.class, "Tracking"},
                {"Privacy", GeneratedPulseSettingsFragment.class, "Pulse"},
                {ADMIN_ROW, AnnotatedEndpointSettingsFragment.class, "Admin"},
        };
        for (Object[] row : rows) {
            // This is waited for on every pass because after going back the main list is shown
            // again and must have loaded before its next row is tapped.
            TestApp.waitFor(() -> TestApp.texts(activity).contains(ADMIN_ROW));
            SettingsSupport.tap(activity, (String) row[0]);
            TestApp.waitFor(() -> ((Class<?>) row[1]).isInstance(SettingsSupport.screen(activity)));
            assertEquals(row[2], ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
            activity.onBackPressed();
            // Back must return to the main list fragment and restore the Settings title.
            TestApp.waitFor(() -> SettingsSupport.screen(activity) instanceof MainSettingsFragmentImpl);
            assertEquals("Settings", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        }
    }

    @Test
    public void adminRowAndAboutRowsStayHiddenForOtherUsers() {
        TestApp.signIn("bob2@example.com", "Bob", "Ray");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.MAIN);
        // Rows that must be absent cannot be waited for, so the test settles briefly. It then
        // checks one row that should be present, Log out, to prove the list was drawn.
        TestApp.settle(300);
        String shown = TestApp.texts(activity);
        assertTrue(shown, shown.contains("Log out"));
        assertFalse(shown, shown.contains(ADMIN_ROW) || shown.contains("Terms and conditions"));
    }

    @Test
    public void firstNameChangeReachesTheServer() {
        User user = TestApp.signIn("ann3@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PROFILE);
        // Waiting for the last name makes sure the profile values have loaded before the
        // first-name dialog opens.
        TestApp.waitFor(() -> TestApp.texts(activity).contains("Lee"));
        AlertDialog dialog = SettingsSupport.dialogOf(activity, "First name");
        ((EditText) dialog.findViewById(R.id.input_field)).setText("Annie");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new name must reach the server record first and then the screen.
        TestApp.waitFor(() -> "Annie".equals(TestApp.server().user(user.id).firstName));
        TestApp.waitFor(() -> TestApp.texts(activity).contains("Annie"));
    }

    @Test
    public void blankFirstNameLeavesSaveDisabled() {
        TestApp.signIn("ann4@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PROFILE);
        TestApp.waitFor(() -> TestApp.texts(activity).contains("Lee"));
        AlertDialog dialog = SettingsSupport.dialogOf(activity, "First name");
        EditText input = (EditText) dialog.findViewById(R.id.input_field);
        // Spaces alone count as blank, and two letters are already enough to enable Save.
        input.setText("   ");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        input.setText("Bo");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void switchingANotificationOffSendsItInTheUsersSettings() {
        User user = TestApp.signIn("ann5@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(null);
        SettingsSupport.tap(activity, "Notifications");
        String label = "30 active minutes reached";
        // The switch starts on, and flipping it off must be sent to the server.
        TestApp.waitFor(() -> ((SwitchCompat) SettingsSupport.valueOf(activity, label)).isChecked());
        SettingsSupport.flip(activity, label);
        // Only the flipped key is expected in the user's server settings. The 30-minute key
        // becomes false while the 60-minute key stays absent.
        TestApp.waitFor(() -> Boolean.FALSE.equals(
                TestApp.server().user(user.id).settings.get("settings_user_notifications_goal_reached_30")));
        assertEquals(null, TestApp.server().user(user.id).settings.get("settings_user_notifications_goal_reached_60"));
    }

    @Test
    public void switchingTheEndpointLogsOutToSignup() {
        SettingsSupport.signInAdmin("ann6@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(null);
        TestApp.waitFor(() -> TestApp.texts(activity).contains(ADMIN_ROW));
        SettingsSupport.tap(activity, ADMIN_ROW);
        // The admin screen shows PRODUCTION as the current environment before Staging is picked.
        TestApp.waitFor(() -> TestApp.texts(activity).contains("PRODUCTION"));
        SettingsSupport.tap(activity, "Environment");
        SettingsSupport.tap(activity, "Staging");
        // the store is cleared before the logout's redirect runs
        TestApp.waitFor(() -> UserAccountManager.getInstance(activity).read() == null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The chosen endpoint stays in the admin settings even though the user account is cleared,
        // and the redirect that follows goes to sign-up.
        assertEquals(HumanApiClient.Endpoint.STAGING, AdminSettingsManager.getInstance(activity).read().endpoint);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutCancelKeepsTheUserAndOkClearsIt() {
        TestApp.signIn("ann7@example.com", "Ann", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(null);
        // Cancelling the confirmation must keep the stored user and start no activity.
        SettingsSupport.dialogOf(activity, "Log out").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.settle(300);
        assertNotNull(UserAccountManager.getInstance(activity).read());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SettingsSupport.dialogOf(activity, "Log out").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming clears the stored user, finishes the settings activity and opens sign-up.
        TestApp.waitFor(() -> UserAccountManager.getInstance(activity).read() == null && activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignupActivity_.class.getName(), next.getComponent().getClassName());
        // the logout runs once: sign-up is opened once
        TestApp.settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
