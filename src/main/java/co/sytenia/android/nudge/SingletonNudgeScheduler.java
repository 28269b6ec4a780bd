/*
 * Holds the one process-wide scheduler that the receiver and service share. It is created on the
 * first getInstance call and wired with the alarm manager, profile repository, event bus and
 * tracker manager, all taken from the application context.
 */
package co.sytenia.android.nudge;

import android.app.AlarmManager;
import android.content.Context;

import co.sytenia.android.activity.SingletonProfileRepository;
import co.sytenia.android.activity.TrackerManager;
import co.sytenia.android.events.ContextEventBus;

public final class SingletonNudgeScheduler extends InactivityNudgeScheduler {
    private SingletonNudgeScheduler(Context context) {
        appContext = context;
    }

    private Context appContext;

    private static SingletonNudgeScheduler instance;

    public static SingletonNudgeScheduler getInstance(Context context) {
        if (instance == null) {
            // The current view-change notifier is swapped for null during construction and
            // restored afterwards, so creation runs without it.
            org.androidannotations.api.view.OnViewChangedNotifier previousTaskScope = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // The application context is stored rather than whichever activity or service called
            // first.
            instance = new SingletonNudgeScheduler(context.getApplicationContext());
            instance.initFields();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousTaskScope);
        }

        return instance;
    }

    private void initFields() {
        this.alarmManager = ((AlarmManager) appContext.getSystemService("alarm"));
        this.profileStore = SingletonProfileRepository.getInstance(appContext);
        this.motionMonitor = ContextEventBus.getInstance(appContext);
        this.dataStore = TrackerManager.getInstance(appContext);
        this.context = appContext;
    }
}
