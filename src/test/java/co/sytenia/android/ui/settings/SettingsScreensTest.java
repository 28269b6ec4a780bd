/*
 * Exercises the settings sub-screens through SettingsSupport, which opens SettingsActivity_ at a
 * target screen and taps, flips or reads rows by their label. Each test signs in its own user and
 * acts on a screen. It then waits on the shown row value, the stored TrackerPreferences, the
 * HumanServer record or a toast, since updates land asynchronously. The picture tests answer the
 * picker and crop activities by hand through Robolectric's ShadowActivity. The admin tests reach
 * the admin screen through openAdminScreen.
 */
package co.sytenia.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;

import co.sytenia.android.data.preferences.TrackerManager;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.TrackingMode;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.SettingsSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.tracking.trackers.ActiveTrackingService_;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the main list opens: profile picture and units, tracking and Fit, nudges, privacy and
 * the admin's disconnects.
 */
public class SettingsScreensTest extends AppTest {

    @Test
    public void croppedPictureIsUploaded() throws Exception {
        User user = TestApp.signIn("pia1@example.com", "Pia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PROFILE);
        SettingsSupport.tap(activity, "Profile picture");
        ShadowActivity shadow = shadowOf(activity);
        // Tapping the row starts an image picker for result, and its intent is needed to deliver
        // the answer.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // A real 40 by 40 PNG is written to the cache so the upload later has an image file to
        // send.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Once the pick is answered, the app starts the crop activity. Its EXTRA_OUTPUT Uri says
        // where the cropped image is read from.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moving the picked file to that path puts an image where the crop result is expected,
        // without running a crop screen. The rename must succeed or the test stops here.
        assertTrue(picked.renameTo(new File(output.getPath())));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        System.gc(); // Picasso holds the upload's target weakly
        // Success is checked twice: the server record gains a picture id, and the completion toast
        // is shown.
        TestApp.waitFor(() -> TestApp.server().user(user.id).pictureId != null);
        TestApp.waitFor(() -> "Profile image upload completed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelledCropShowsNoErrorAndUploadsNothing() {
        User user = TestApp.signIn("pia2@example.com", "Pia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PROFILE);
        SettingsSupport.tap(activity, "Profile picture");
        ShadowActivity shadow = shadowOf(activity);
        // The picker is answered with a file Uri that is never created, and the crop is then
        // cancelled. The flow must end silently, with no toast at all.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/p.png")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The absence of an upload cannot be waited for, so the test settles briefly before
        // checking that the server still has no picture.
        TestApp.settle(200);
        assertNull(TestApp.server().user(user.id).pictureId);
    }

    @Test
    public void unitsRowSwitchesBetweenImperialAndMetric() {
        TestApp.signIn("pia3@example.com", "Pia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PROFILE);
        TestApp.waitFor(() -> SettingsSupport.valueOf(activity, "Units").getText().length() > 0);
        // The starting unit is read rather than assumed, so the test works from either value. For
        // example, Metric makes Imperial the target, and the second tap must bring Metric back.
        String before = SettingsSupport.valueOf(activity, "Units").getText().toString();
        String other = before.equals("Metric") ? "Imperial" : "Metric";
        SettingsSupport.tap(activity, "Units");
        TestApp.waitFor(() -> other.equals(SettingsSupport.valueOf(activity, "Units").getText().toString()));
        SettingsSupport.tap(activity, "Units");
        TestApp.waitFor(() -> before.equals(SettingsSupport.valueOf(activity, "Units").getText().toString()));
    }

    @Test
    public void trackingModeChoiceIsStored() {
        TestApp.signIn("tia1@example.com", "Tia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.TRACKING);
        // The test first waits for the default Active value so that the later change to Balanced
        // is observable.
        TestApp.waitFor(() -> "Active".equals(SettingsSupport.valueOf(activity, "Tracking mode").getText().toString()));
        SettingsSupport.tap(activity, "Tracking mode");
        // The first tap opens the mode choices and the second picks Balanced. The choice must
        // reach the stored TrackerPreferences.
        SettingsSupport.tap(activity, "Balanced");
        TestApp.waitFor(() -> preferences().trackingMode == TrackingMode.BALANCED);
        // After going back, the tracking screen's row must show Balanced as well.
        activity.onBackPressed();
        TestApp.waitFor(() -> "Balanced".equals(SettingsSupport.valueOf(activity, "Tracking mode").getText().toString()));
    }

    @Test
    public void turningTrackingOffAsksFirst() {
        TestApp.signIn("tia2@example.com", "Tia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.TRACKING);
        CompoundButton tracking = (CompoundButton) SettingsSupport.valueOf(activity, "Tracking enabled");
        // A non-empty mode value shows the stored preferences are on screen before the switch is
        // flipped.
        TestApp.waitFor(() -> preferencesShown(activity));
        // Turning tracking on needs no confirmation. The wait checks both the enabled mode row and
        // the stored flag.
        SettingsSupport.flip(activity, "Tracking enabled");
        TestApp.waitFor(() -> modeShownEnabled(activity) && preferences().trackingEnabled);

        // Turning tracking off asks first, and declining must leave the switch checked and the
        // stored flag on.
        SettingsSupport.flipForDialog(activity, "Tracking enabled").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.settle(200);
        assertTrue(tracking.isChecked());
        assertTrue(preferences().trackingEnabled);

        ShadowApplication app = shadowOf(activity.getApplication());
        // Drains every stop request queued so far, so the stop checked below can only come from
        // confirming the dialog.
        while (app.getNextStoppedService() != null) {
            // stops asked for while tracking was still off
        }
        SettingsSupport.flipForDialog(activity, "Tracking enabled").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !modeShownEnabled(activity) && !preferences().trackingEnabled);
        assertFalse(tracking.isChecked());
        Intent[] stopped = new Intent[1];
        // The assignment inside the lambda keeps the first stopped-service intent found. That
        // intent must target ActiveTrackingService_.
        TestApp.waitFor(() -> (stopped[0] = app.getNextStoppedService()) != null);
        assertEquals(ActiveTrackingService_.class.getName(), stopped[0].getComponent().getClassName());
    }

    @Test
    public void inactivityThresholdCyclesAndIsDimmedInPassiveMode() {
        TestApp.signIn("nia1@example.com", "Nia", "Lee");
        // Passive mode with tracking on is written to the store before the screen opens, so the
        // screen starts from it.
        TrackerManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .write(TrackerPreferences.initial().trackingEnabled(true).trackingMode(TrackingMode.PASSIVE));
        SettingsActivity_ activity = SettingsSupport.open(null);
        SettingsSupport.tap(activity, "Notifications");
        String row = "Remind me when inactive";
        // The row starts at 120 minutes and is disabled, the dimmed state for passive mode, yet
        // taps still cycle it. 120 goes to Never, Never goes to 30, and 30 is what gets stored.
        TestApp.waitFor(() -> "After 120 minutes".equals(SettingsSupport.valueOf(activity, row).getText().toString()));
        assertFalse(SettingsSupport.valueOf(activity, row).isEnabled());
        SettingsSupport.tap(activity, row);
        TestApp.waitFor(() -> "Never".equals(SettingsSupport.valueOf(activity, row).getText().toString()));
        SettingsSupport.tap(activity, row);
        TestApp.waitFor(() -> "After 30 minutes".equals(SettingsSupport.valueOf(activity, row).getText().toString()));
        assertEquals(30, preferences().inactivityThreshold);
    }

    @Test
    public void leaderboardOptOutReachesTheServerAndGreysTheAvatarSwitch() {
        User user = TestApp.signIn("lia1@example.com", "Lia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.PRIVACY);
        String leaderboard = "Show me on the leaderboard";
        TestApp.waitFor(() -> ((CompoundButton) SettingsSupport.valueOf(activity, leaderboard)).isChecked());
        assertTrue(SettingsSupport.valueOf(activity, "Show my picture").isEnabled());
        // Opting out must reach the server and disable the picture switch. The server's avatar
        // flag stays true: the switch is only dimmed, not turned off.
        SettingsSupport.flip(activity, leaderboard);
        TestApp.waitFor(() -> !TestApp.server().user(user.id).pulseLeaderboard);
        TestApp.waitFor(() -> !SettingsSupport.valueOf(activity, "Show my picture").isEnabled());
        assertTrue(TestApp.server().user(user.id).pulseAvatar);
    }

    @Test
    public void fitRecordingIsSubscribedHereAndRemovedByTheAdmin() {
        SettingsSupport.signInAdmin("fia1@example.com", "Fia", "Lee");
        SettingsActivity_ activity = SettingsSupport.open(SettingsTarget.TRACKING);
        String fit = "Google Fit recording";
        TestApp.waitFor(() -> "Not active".equals(SettingsSupport.valueOf(activity, fit).getText().toString()));
        // The row's action button, not the row itself, starts the recording subscription.
        SettingsSupport.row(activity, fit).findViewById(co.sytenia.android.R.id.settings_button_action).performClick();
        TestApp.waitFor(() -> "Active".equals(SettingsSupport.valueOf(activity, fit).getText().toString()));

        // The disconnect runs from the admin screen, and a freshly opened tracking screen must
        // then show the subscription as gone.
        SettingsSupport.tap(openAdminScreen(), "Disconnect Google Fit subscriptions");
        TestApp.waitFor(() -> "Subscriptions removed".equals(ShadowToast.getTextOfLatestToast()));
        SettingsActivity_ again = SettingsSupport.open(SettingsTarget.TRACKING);
        TestApp.waitFor(() -> "Not active".equals(SettingsSupport.valueOf(again, fit).getText().toString()));
    }

    @Test
    public void googleAccountDisconnectedByTheAdminLeavesTheEmailUnknown() {
        SettingsSupport.signInAdmin("fia2@example.com", "Fia", "Lee");
        SettingsActivity_ admin = openAdminScreen();
        // After the admin disconnects the Google account, the profile screen shows Unknown for the
        // account's e-mail.
        SettingsSupport.tap(admin, "Disconnect Google account");
        TestApp.waitFor(() -> "Disconnected".equals(ShadowToast.getTextOfLatestToast()));
        SettingsActivity_ profile = SettingsSupport.open(SettingsTarget.PROFILE);
        TestApp.waitFor(() -> "Unknown".equals(SettingsSupport.valueOf(profile, "Google account").getText().toString()));
    }

    /**
     * Opens the main list with no target, waits for the admin row to be listed and taps it. The
     * returned activity is the same one, now showing the admin screen.
     */
    private static SettingsActivity_ openAdminScreen() {
        SettingsActivity_ admin = SettingsSupport.open(null);
        TestApp.waitFor(() -> TestApp.texts(admin).contains("Auto updates and server (admin)"));
        SettingsSupport.tap(admin, "Auto updates and server (admin)");
        return admin;
    }

    private static boolean preferencesShown(Activity activity) {
        // A non-empty mode value means the tracking screen has loaded the preferences.
        return SettingsSupport.valueOf(activity, "Tracking mode").getText().length() > 0;
    }

    /** The mode row is dimmed or not as the screen last showed the stored preferences. */
    private static boolean modeShownEnabled(Activity activity) {
        return SettingsSupport.valueOf(activity, "Tracking mode").isEnabled();
    }

    private static TrackerPreferences preferences() {
        // Reads the stored preferences through the TrackerManager instance for the Robolectric
        // application. The waits call it repeatedly to see updates.
        return TrackerManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).read();
    }
}
