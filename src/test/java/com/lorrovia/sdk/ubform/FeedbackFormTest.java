/*
 * Runs the feedback form end to end against the test server: each test signs in, notes how many
 * submissions the server already holds, reaches the form from an app screen, fills its views,
 * clicks menu item 42, then reads the JSON recorded at the noted index. The first test uses a form
 * put on the server, the other two the bundled default form: one fails validation, one is sent by
 * a later retry after the first send can't connect.
 */
package com.lorrovia.sdk.ubform;

import static co.sytenia.android.testing.FeedbackSupport.find;
import static co.sytenia.android.testing.FeedbackSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.SettingsSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.TimelineSupport;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;
import co.sytenia.android.ui.settings.SettingsActivity_;

import com.google.gson.JsonObject;
import com.lorrovia.sdk.ubform.common.RetryQueue;
import com.lorrovia.sdk.ubform.net.FeedbackSubmitService;
import com.lorrovia.sdk.ubform.ui.FeedbackFormActivity;

import java.net.ServerSocket;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class FeedbackFormTest extends AppTest {

    /**
     * Served as activity_report: a required five-step rating, an optional two-option mood, an nps
     * question and a free-text comment, then a thanks page whose header becomes the title of the
     * dialog checked after sending.
     */
    private static final String REPORT_FORM = "{\"version\":2,\"data\":{\"appTitle\":\"Report\",\"appSubmit\":\"Send\",\"screenshot\":true},"
            + "\"form\":{\"pages\":[{\"type\":\"form\",\"fields\":["
            + "{\"type\":\"rating\",\"name\":\"rating\",\"title\":\"How well was it detected?\",\"required\":true,\"scale\":5},"
            + "{\"type\":\"mood\",\"name\":\"mood\",\"title\":\"How did it feel?\",\"required\":false,\"options\":[{\"title\":\"Bad\"},{\"title\":\"Good\"}]},"
            + "{\"type\":\"nps\",\"name\":\"nps\",\"title\":\"Would you recommend it?\",\"required\":false},"
            + "{\"type\":\"textArea\",\"name\":\"comment\",\"title\":\"What was wrong?\",\"required\":false}]},"
            + "{\"type\":\"thanks\",\"fields\":[{\"type\":\"header\",\"text\":\"Thanks for the report\"}]}]}}";

    @Test
    public void activityReportSendsRatingAndCommentWithTheActivity() throws Exception {
        User user = TestApp.signIn("ann.report@example.com", "Ann", "Lee");
        String walkId = TestApp.server().addActivity(user.id, 4, LocalDate.now(), 30).id;
        TestApp.server().putForm("activity_report", REPORT_FORM);
        // Counting from this baseline means the test neither depends on what the server held
        // before nor reads an older entry.
        int sent = TestApp.server().feedbackSubmissions().size();

        ActivityDetailsActivity_ details = TimelineSupport.openDetails(walkId);
        TestApp.waitFor(() -> TestApp.texts(details).contains("Walking"));
        TestApp.tap(details.findViewById(R.id.overflow_menu_button));
        TestApp.waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the action_exception item, which leads to
        // the form activity followed next; settle gives the launch time to happen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_exception));
        TestApp.settle(300);

        FeedbackFormActivity form = TestApp.follow(FeedbackFormActivity.class);
        View root = form.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.texts(form).contains("What was wrong?"));
        // Progress 4 is sent as rating 4, as the assertions below show.
        find(root, SeekBar.class).setProgress(4);
        find(root, EditText.class).setText("It was a bike ride");
        // Each answer is reached through its question: the view with text 0 under the nps title's
        // parent, and the first child of the mood block's last child, which is sent as mood 1.
        withText((View) withText(root, "Would you recommend it?").getParent(), "0").performClick();
        ViewGroup mood = (ViewGroup) withText(root, "How did it feel?").getParent();
        ((ViewGroup) mood.getChildAt(mood.getChildCount() - 1)).getChildAt(0).performClick();
        shadowOf(form).clickMenuItem(42);
        // The test polls until the server count passes the baseline instead of asserting right
        // after the click.
        TestApp.waitFor(() -> TestApp.server().feedbackSubmissions().size() > sent);

        // The record's data object holds app_id, the answers under a nested data, custom_vars with
        // the activity id and signed-in email, the screen size as digits x digits, and a
        // screenshot string longer than 100 characters.
        JsonObject data = TestApp.server().feedbackSubmissions().get(sent).getAsJsonObject("data");
        assertEquals("activity_report", data.get("app_id").getAsString());
        assertEquals(4, data.getAsJsonObject("data").get("rating").getAsInt());
        assertEquals(0, data.getAsJsonObject("data").get("nps").getAsInt());
        assertEquals(1, data.getAsJsonObject("data").get("mood").getAsInt());
        assertEquals("It was a bike ride", data.getAsJsonObject("data").get("comment").getAsString());
        assertEquals(walkId, data.getAsJsonObject("custom_vars").get("activityid").getAsString());
        assertEquals("ann.report@example.com", data.getAsJsonObject("custom_vars").get("email").getAsString());
        assertTrue(data.get("screensize").getAsString().matches("\\d+x\\d+"));
        assertTrue(data.getAsJsonObject("media").get("screenshot").getAsString().length() > 100);
        // The thanks dialog is checked only once the progress dialog has gone.
        TestApp.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Thanks for the report", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // "More feedback" starts an empty form: the comment left empty this time is not sent again
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.settle(300);
        find(root, SeekBar.class).setProgress(2);
        shadowOf(form).clickMenuItem(42);
        TestApp.waitFor(() -> TestApp.server().feedbackSubmissions().size() > sent + 1);
        // The second record sits at index sent + 1, because the first send is already stored.
        JsonObject again = TestApp.server().feedbackSubmissions().get(sent + 1).getAsJsonObject("data").getAsJsonObject("data");
        assertEquals(2, again.get("rating").getAsInt());
        assertFalse(again.has("comment"));
    }

    @Test
    public void emptyRequiredFieldAndMalformedEmailAreMarkedAndNothingIsSent() throws Exception {
        TestApp.signIn("bo.feedback@example.com", "Bo", "Ek");
        int sent = TestApp.server().feedbackSubmissions().size();
        SettingsActivity_ settings = SettingsSupport.open(null);
        TestApp.settle(300);
        // the app feedback row ("terms") is hidden in this version; its click still opens the form
        ((View) withText(settings.getWindow().getDecorView(), "Terms and conditions").getParent()).performClick();

        FeedbackFormActivity form = TestApp.follow(FeedbackFormActivity.class);
        View root = form.getWindow().getDecorView();
        // no form of its own on the server: the bundled default form is shown
        TestApp.waitFor(() -> TestApp.texts(form).contains("How do you like the app?"));
        // bo@ fills the field under the Your e-mail label but fails the address check.
        find((View) withText(root, "Your e-mail").getParent(), EditText.class).setText("bo@");
        shadowOf(form).clickMenuItem(42);
        TestApp.settle(300);

        // A failed check gives a general toast, an inline message for the e-mail field, the Please
        // pick one hint in the asserted colour, and no new submission.
        assertEquals("Please fix the marked fields", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.texts(form).contains("Please enter a valid e-mail address"));
        assertEquals(0xFFEA4343, withText(root, "Please pick one").getCurrentTextColor());
        assertEquals(sent, TestApp.server().feedbackSubmissions().size());
    }

    @Test
    public void feedbackQueuedWhileTheServerIsDownIsSentByTheNextRetryPass() throws Exception {
        TestApp.signIn("cy.retry@example.com", "Cy", "Ng");
        int sent = TestApp.server().feedbackSubmissions().size();
        // Kept so the finally block can put it back.
        String endpoint = System.getProperty("ubform.endpoint");
        // Port 0 lets the system pick a free port; closing the socket at once leaves nothing
        // listening there, so a send to that endpoint can't connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ubform.endpoint", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            SettingsActivity_ settings = SettingsSupport.open(null);
            TestApp.settle(300);
            ((View) withText(settings.getWindow().getDecorView(), "Accounts and tracking").getParent()).performClick();
            TestApp.settle(300);
            // the tracking report row is hidden in this version; its click still opens the form
            ((View) withText(settings.getWindow().getDecorView(), "Motion permission settings").getParent()).performClick();
            TestApp.settle(300);

            FeedbackFormActivity form = TestApp.follow(FeedbackFormActivity.class);
            View root = form.getWindow().getDecorView();
            // the server can't be reached: the bundled default form is shown
            TestApp.waitFor(() -> TestApp.texts(form).contains("How do you like the app?"));
            // The fourth child of the answer row under the first question's title is clicked; it
            // is sent as mood 4.
            ViewGroup mood = (ViewGroup) withText(root, "How do you like the app?").getParent();
            ((ViewGroup) mood.getChildAt(mood.getChildCount() - 1)).getChildAt(3).performClick();
            shadowOf(form).clickMenuItem(42);
            TestApp.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        } finally {
            // Restored before the retry below, so the retried send reaches the test server.
            System.setProperty("ubform.endpoint", endpoint);
        }
        // The failed send left no record on the server.
        assertEquals(sent, TestApp.server().feedbackSubmissions().size());

        Application app = RuntimeEnvironment.getApplication();
        // The failed send scheduled an alarm; its PendingIntent's saved intent is the service
        // start a retry pass gets.
        Intent retry = shadowOf(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();
        // Starts FeedbackSubmitService with that intent by hand, as the alarm would, with flags 0
        // and start id 1.
        Robolectric.buildService(FeedbackSubmitService.class, retry).create().startCommand(0, 1);
        TestApp.waitFor(() -> TestApp.server().feedbackSubmissions().size() > sent);

        JsonObject data = TestApp.server().feedbackSubmissions().get(sent).getAsJsonObject("data");
        assertEquals("tracking_report", data.get("app_id").getAsString());
        assertEquals(4, data.getAsJsonObject("data").get("mood").getAsInt());
        assertEquals("cy.retry@example.com", data.getAsJsonObject("custom_vars").get("email").getAsString());
        // The record is flagged defaultForm, since the form shown was the bundled one.
        assertTrue(data.get("defaultForm").getAsBoolean());
        // The retry pass must also empty the RetryQueue.
        TestApp.waitFor(() -> RetryQueue.getInstance(app).getQueuedRequests().isEmpty());
    }
}
