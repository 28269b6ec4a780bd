/*
 * Tests the inactivity nudge with Joda's clock pinned to an hour of today. In the morning,
 * starting tracking schedules an alarm two hours ahead. Firing that alarm and running
 * InactivityNudgeService_ posts a notification whose first action snoozes the nudge until the
 * start of the next day, and the notification settings row can then clear the pending alarm. At
 * 20:00 the alarm broadcast posts nothing. After each test any tracking service is stopped and the
 * system clock restored.
 */
package co.sytenia.android.nudge;

import static co.sytenia.android.testing.BackgroundSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.sytenia.android.R;
import co.sytenia.android.data.preferences.TrackerManager;
import co.sytenia.android.testing.AppTest;
import co.sytenia.android.testing.BackgroundSupport;
import co.sytenia.android.testing.SettingsSupport;
import co.sytenia.android.testing.TestApp;
import co.sytenia.android.ui.settings.SettingsActivity_;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

public class InactivityNudgeTest extends AppTest {

    @After
    public void realClock() {
        BackgroundSupport.stopTracking();
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void alarmInWakingHoursNudgesAndSnoozeDismissesUntilTomorrow() throws Exception {
        DateTime morning = new DateTime().withTime(10, 0, 0, 0);
        // Fixed before sign-in and tracking, so every time the app reads through Joda is exactly
        // 10:00 and the alarm time can be predicted.
        DateTimeUtils.setCurrentMillisFixed(morning.getMillis());
        TestApp.signIn("idle@example.com", "Id", "Le");
        BackgroundSupport.startTracking();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 10:00 plus 120 minutes, so the alarm must be due at 12:00 the same day.
        assertEquals(morning.plusMinutes(120).getMillis(), alarm.triggerAtTime);

        alarm.operation.send();
        BackgroundSupport.runStartedService(InactivityNudgeService_.class);

        // Read by id 1. The test accepts any entry of inactivity_nudge_notifications as its text.
        Notification nudge = notifications().getNotification(1);
        assertTrue(Arrays.asList(app().getResources().getStringArray(R.array.inactivity_nudge_notifications))
                .contains(shadowOf(nudge).getContentText().toString()));
        // Sending the first action starts the service again, which must remove the notification.
        nudge.actions[0].actionIntent.send();
        BackgroundSupport.runStartedService(InactivityNudgeService_.class);

        assertNull(notifications().getNotification(1));
        // Snoozed until the start of the next day, which for 10:00 today is midnight tomorrow.
        assertEquals(morning.plusDays(1).withTimeAtStartOfDay().getMillis(),
                (long) TrackerManager.getInstance(app()).read().inactivityDoNotDisturbTimestamp);

        // the next nudge is pending; "Never" in the notification settings cancels it
        SettingsActivity_ settings = SettingsSupport.open(null);
        SettingsSupport.tap(settings, "Notifications");
        // The row must first show the 120-minute setting that matches the alarm above, and a
        // single tap on it must leave no scheduled alarm.
        TestApp.waitFor(() -> "After 120 minutes".equals(SettingsSupport.valueOf(settings, "Remind me when inactive").getText().toString()));
        SettingsSupport.tap(settings, "Remind me when inactive");
        TestApp.waitFor(() -> alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmInTheEveningDoesNotNudge() {
        // 20:00 today on the Joda clock, with no tracking started.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(20, 0, 0, 0).getMillis());
        TestApp.signIn("late@example.com", "La", "Te");

        // Sends the alarm's action explicitly to InactivityNudgeReceiver_. The service it starts
        // still runs, but it posts nothing.
        app().sendBroadcast(new Intent("co.sytenia.android.inactivity_alarm").setClass(app(), InactivityNudgeReceiver_.class));
        BackgroundSupport.runStartedService(InactivityNudgeService_.class);

        assertEquals(0, notifications().size());
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
