/*
 * Checks how the app handles push broadcasts. A generic message with a title becomes a
 * notification that opens MapDashboardActivity_, one without a title shows nothing, and a
 * registration broadcast sends the device's instance-ID token to the server. Each test signs in
 * first. deliver() broadcasts the intent to the app's package and runs the GcmProcessingService_
 * start that follows, and notifications() reads Robolectric's shadow of the NotificationManager.
 */
package co.sytenia.android.gcm;

import static co.sytenia.android.testing.BackgroundSupport.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.BackgroundSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivity_;

import com.google.android.gms.iid.InstanceID;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

public class GcmMessageTest extends AppTest {

    @Test
    public void genericMessageShowsANotificationThatOpensTheDashboard() {
        TestApp.signIn("push@example.com", "Pu", "Sh");

        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("notification_type", "generic_message")
                .putExtra("title", "Hello Pu")
                .putExtra("message", "Time for a walk"));

        // Reads the notification posted with id 0.
        Notification notification = notifications().getNotification(0);
        assertEquals("Hello Pu", shadowOf(notification).getContentTitle());
        assertEquals("Time for a walk", shadowOf(notification).getContentText());
        // The content intent's saved intent shows which activity a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MapDashboardActivity_.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void messageWithoutTitleShowsNoNotification() {
        TestApp.signIn("quiet@example.com", "Qu", "Iet");

        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("notification_type", "generic_message")
                .putExtra("message", "Time for a walk"));

        assertEquals(0, notifications().size());
    }

    @Test
    public void registrationSendsTheNewTokenToTheServer() throws Exception {
        User user = TestApp.signIn("token@example.com", "To", "Ken");
        // The server holds no token before the broadcast, so a later match can only come from it.
        assertEquals(null, TestApp.server().user(user.id).deviceToken);

        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION"));

        // Reads the token InstanceID hands out for the app's gcm_sender_id with scope GCM, then
        // waits for the server's account to hold the same token.
        String token = InstanceID.getInstance(app()).getToken(app().getString(co.sytenia.android.R.string.gcm_sender_id), "GCM", null);
        TestApp.waitFor(() -> token.equals(TestApp.server().user(user.id).deviceToken));
    }

    /** The push arrives as Play services broadcasts it, to the app's receiver. */
    private static void deliver(Intent push) {
        // The package name as category addresses the app's receiver. runStartedService then throws
        // an AssertionError if no GcmProcessingService_ start was requested.
        app().sendBroadcast(push.addCategory(app().getPackageName()));
        BackgroundSupport.runStartedService(GcmProcessingService_.class);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
