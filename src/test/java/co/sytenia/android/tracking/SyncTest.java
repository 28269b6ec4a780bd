/*
 * Checks what a manual sync does with locally tracked data. A walk's detections and locations are
 * uploaded as one activity and then deleted locally. Still-only data stays local and marks the
 * sync as postponed. A missing Google account posts "Sign in required", which the next sync with
 * an account removes. Each test fixes the Joda clock through clockAt, and the system clock is
 * restored afterwards.
 */
package co.sytenia.android.tracking;

import static co.sytenia.android.testing.BackgroundSupport.app;
import static co.sytenia.android.testing.DataSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import co.sytenia.android.data.preferences.TrackerManager;
import co.sytenia.android.model.User;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.testing.BackgroundSupport;
import co.sytenia.android.tracking.datastores.activity.ActivityStore;
import co.sytenia.android.tracking.datastores.activity.DetectedActivityRecord;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseManager;
import co.sytenia.android.tracking.datastores.location.LocationRecord;

import com.google.android.gms.location.DetectedActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

import server.HumanServer;

public class SyncTest extends AppTest {

    @After
    public void stopTracking() {
        BackgroundSupport.stopTracking();
        // Without this the fixed Joda clock would carry over into every later test in the JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The first sync of a day covers its first two hours, so these tests run early in the day. */
    private static DateTime clockAt(int hour, int minute) {
        // withTime keeps today's date and the default zone, so clockAt(1, 0) fixes the clock at
        // 01:00 today.
        DateTime now = new DateTime().withTime(hour, minute, 0, 0);
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        return now;
    }

    @Test
    public void trackedWalkIsPublishedAsAnActivityAndRemovedLocally() {
        // The walk starts three minutes before the fixed 01:00. Detections fall at 00:57, 00:58
        // and 00:59, each giving two rows, hence the wait for 6.
        long start = clockAt(1, 0).minusMinutes(3).getMillis();
        User user = TestApp.signIn("runner@example.com", "Run", "Ner");
        BackgroundSupport.startTracking();
        for (int i = 0; i < 3; i++) {
            BackgroundSupport.detect(start + i * 60000, DetectedActivity.WALKING, 90);
        }
        TestApp.waitFor(() -> detections() == 6 && BackgroundSupport.locationUpdatesStarted());
        for (int i = 0; i < 3; i++) {
            // Latitudes step from 52.520 to 52.522 at the same minute marks as the detections, so
            // the points form a moving route.
            BackgroundSupport.locate(start + i * 60000, 52.52 + i * 0.001, 13.40);
        }
        TestApp.waitFor(() -> locations() == 3);

        BackgroundSupport.sync();

        List<HumanServer.ActivityRecord> activities = TestApp.server().activities(user.id);
        // Exactly one server activity of type 4 must come from the three points, and both local
        // stores must then be empty.
        assertEquals(1, activities.size());
        assertEquals(4, activities.get(0).type);
        assertEquals(0, locations());
        assertEquals(0, detections());
        // The completed-sync timestamp is waited for rather than asserted at once.
        TestApp.waitFor(() -> TrackerManager.getInstance(app()).read().lastCompletedSyncTimestamp != null);
    }

    @Test
    public void stillDataIsNotUploadedButKeptForLater() {
        DateTime now = clockAt(1, 0);
        User user = TestApp.signIn("sitter@example.com", "Sit", "Ter");
        BackgroundSupport.startTracking();
        BackgroundSupport.detect(now.minusMinutes(10).getMillis(), DetectedActivity.STILL, 95);
        TestApp.waitFor(() -> detections() == 2);

        BackgroundSupport.sync();

        // Summing points and activities checks in one assertion that neither kind was uploaded.
        assertEquals(0, TestApp.server().locationPoints(user.id).size() + TestApp.server().activities(user.id).size());
        assertEquals(2, detections());
        // Because the clock is fixed, the postponed timestamp must equal 01:00 exactly.
        TestApp.waitFor(() -> Long.valueOf(now.getMillis())
                .equals(TrackerManager.getInstance(app()).read().lastPostponedSyncTimestamp));
    }

    @Test
    public void withoutGoogleSignInTheSyncAsksToSignInUntilSignedInAgain() {
        TestApp.signIn("lost@example.com", "Lo", "St");
        // signIn set this property, so clearing it keeps the app user stored but leaves no Google
        // account.
        System.clearProperty("gms.account.email");

        BackgroundSupport.sync();

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Sign in required", shadowOf(shadowOf(manager).getNotification(3)).getContentTitle());

        System.setProperty("gms.account.email", "lost@example.com");
        // With the property back, a second sync must cancel that same notification.
        BackgroundSupport.sync();
        assertEquals(null, shadowOf(manager).getNotification(3));
    }

    private static int locations() {
        return rows(LocationDatabaseManager.getInstance(app()).database, LocationRecord.class);
    }

    private static int detections() {
        return rows(ActivityStore.getInstance(app()).database, DetectedActivityRecord.class);
    }
}
