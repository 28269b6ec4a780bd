package co.sytenia.android.tracking.trackers.motion;

import android.content.Context;

import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.tracking.datastores.motion.MotionDatabaseManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidMotionTracker extends MotionTracker {

    private static AndroidMotionTracker instance;

    private Context appContext;

    /**
     * Create this tracker.
     * @param context the application context to use.
     */
    private AndroidMotionTracker(Context context) {
        this.appContext = context;
    }

    /**
     * Get a singleton instance.
     * @param context the context to pass on during construction if needed.
     * @return the instance, never null.
     */
    public static AndroidMotionTracker getInstance(Context context) {
        // Only the first call's context is used; later arguments are ignored.
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // The application context is kept instead of the given one, so the singleton does not
            // hold an activity or service context.
            instance = new AndroidMotionTracker(context.getApplicationContext());
            // Dependencies are set before the instance is returned, so callers never see the
            // fields unset.
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    /**
     * Injects the dependencies.
     */
    private void initialize() {
        motionStore = MotionDatabaseManager.getInstance(appContext);
        eventBus = ContextEventBus.getInstance(appContext);
        context = appContext;
    }
}
