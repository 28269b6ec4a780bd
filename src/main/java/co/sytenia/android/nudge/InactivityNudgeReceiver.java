/*
 * Turns broadcast alarm and snooze events into starts of the nudge service, and passes each one on
 * as an intent action that the service switches on.
 */
package co.sytenia.android.nudge;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import logging.tree.Logger;

public class InactivityNudgeReceiver extends WakefulBroadcastReceiver {
    InactivityNudgeScheduler scheduler;

    /**
     * Empty here, because InactivityNudgeReceiver_ overrides it to dispatch by action.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    void onSnooze(Context context, Intent intent) {
        Logger.d("Nudge snooze");
        // The snooze work itself runs in the service.
        InactivityNudgeService_.builder(context)
                .action("co.sytenia.android.inactivity_snooze")
                .start();
    }

    void onAlarm(Context context, Intent intent) {
        Logger.d("Nudge alarm");
        InactivityNudgeService_.builder(context)
                .action("co.sytenia.android.inactivity_alarm")
                .start();
    }
}
