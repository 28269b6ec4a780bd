/*
 * Routes incoming broadcasts. It fills the scheduler field from the shared singleton, then calls
 * onAlarm or onSnooze by matching the intent action; any other action is ignored.
 */
package co.sytenia.android.nudge;

import android.content.Context;
import android.content.Intent;

public final class InactivityNudgeReceiver_ extends InactivityNudgeReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must come first so scheduler is set before either handler runs.
        injectDependencies(context);
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if ("co.sytenia.android.inactivity_alarm".equals(action)) {
            onAlarm(context, intent);
        } else {
            if ("co.sytenia.android.inactivity_snooze".equals(action)) {
                onSnooze(context, intent);
            }
        }
    }

    private void injectDependencies(Context context) {
        this.scheduler = SingletonNudgeScheduler.getInstance(context);
    }
}
