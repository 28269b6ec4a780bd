package co.sytenia.android.nudge;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.tree.a_2;
import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.util.Notifications;

import org.joda.time.DateTime;

public class InactivityNudgeService extends Service {
    InactivityNudgeScheduler scheduler;
    BaseTrackerManager dataStore;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null action would throw here, but the finally block still runs.
            switch (intent.getAction()) {
                case "co.sytenia.android.inactivity_alarm":
                    handleAlarm();
                    break;
                case "co.sytenia.android.inactivity_snooze":
                    handleSnooze();
                    break;
                default:
                    a_2.e("Unknown action: %s", intent.getAction());
                    break;
            }

        } finally {
            InactivityNudgeReceiver.completeWakefulIntent(intent);
            stopSelf(startId);
        }

        // Not sticky, so the system does not restart the service with a null intent after killing
        // it.
        return START_NOT_STICKY;
    }

    protected void handleSnooze() {
        a_2.b("Nudge snooze");
        // Id 1 is the same id the scheduler uses to show and cancel the nudge.
        Notifications.cancelNotification(getApplicationContext(), 1);

        final DateTime dateTime = new DateTime()
                .a(1)
                .e_();

        dataStore.updatePreferences(p -> applyDoNotDisturb(dateTime, p))
                .b(InactivityNudgeService::logDoNotDisturb)
                .i()
                .b();
    }

    /**
     * Static so it can be passed as a method reference into the preferences update.
     */
    static TrackerPreferences applyDoNotDisturb(DateTime dateTime, TrackerPreferences p) {
        return p.withDoNotDisturb(dateTime.c());
    }

    static void logDoNotDisturb(TrackerPreferences p) {
        a_2.b("DND set to " + p.getInactivityDoNotDisturbDateTime().toString());
    }

    protected void handleAlarm() {
        a_2.b("Nudge Alarm");
        scheduler.onAlarm();
    }
}
