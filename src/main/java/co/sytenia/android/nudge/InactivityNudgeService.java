/*
 * Runs the work behind alarm and snooze broadcasts, dispatching each start command by intent
 * action. An alarm is handed to the shared scheduler. A snooze removes the nudge and stores a
 * do-not-disturb time until the next local midnight.
 */
package co.sytenia.android.nudge;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.tree.Logger;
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
            switch (intent.getAction()) {
                case "co.sytenia.android.inactivity_alarm":
                    handleAlarm();
                    break;
                case "co.sytenia.android.inactivity_snooze":
                    handleSnooze();
                    break;
                default:
                    Logger.e("Unknown action: %s", intent.getAction());
                    break;
            }

        } finally {
            // Inside finally, so the wakeful intent is released and the start is stopped even when
            // a handler throws. stopSelf(startId) keeps the service alive if a newer start
            // arrived.
            InactivityNudgeReceiver.completeWakefulIntent(intent);
            stopSelf(startId);
        }

        return START_NOT_STICKY;
    }

    protected void handleSnooze() {
        Logger.d("Nudge snooze");
        Notifications.cancelNotification(getApplicationContext(), 1);

        // Example: a snooze at 14:30 sets do-not-disturb until 00:00 tomorrow.
        final DateTime dateTime = new DateTime()
                .plusDays(1)
                .withTimeAtStartOfDay();

        // Blocks until the update stream completes, waiting for its final emission.
        dataStore.updatePreferences(p -> applyDoNotDisturb(dateTime, p))
                .doOnNext(InactivityNudgeService::logDoNotDisturb)
                .toBlocking()
                .last();
    }

    static TrackerPreferences applyDoNotDisturb(DateTime dateTime, TrackerPreferences p) {
        return p.withDoNotDisturb(dateTime.getMillis());
    }

    static void logDoNotDisturb(TrackerPreferences p) {
        Logger.d("DND set to " + p.getInactivityDoNotDisturbDateTime().toString());
    }

    protected void handleAlarm() {
        Logger.d("Nudge Alarm");
        scheduler.onAlarm();
    }
}
