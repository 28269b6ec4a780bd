/*
 * The service that actually starts: it injects the scheduler and tracker manager singletons and
 * exposes a builder for start intents.
 */
package co.sytenia.android.nudge;

import android.content.Context;

import co.sytenia.android.activity.TrackerManager;

public final class InactivityNudgeService_ extends InactivityNudgeService {
    public static InactivityNudgeServiceBuilder builder(Context context) {
        return new InactivityNudgeServiceBuilder(context);
    }

    private void injectFields() {
        this.scheduler = SingletonNudgeScheduler.getInstance(this);
        this.dataStore = TrackerManager.getInstance(this);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the fields are set before any command arrives.
        injectFields();
        super.onCreate();
    }
}
