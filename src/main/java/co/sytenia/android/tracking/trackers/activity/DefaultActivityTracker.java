/*
 * Single ActivityTracker for the whole process, created on the first getInstance call and wired to
 * the app's event bus, activity store and application context.
 */
package co.sytenia.android.tracking.trackers.activity;

import android.content.Context;

import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.tracking.datastores.activity.ActivityStore;

public final class DefaultActivityTracker extends ActivityTracker {
  private Context context_;
  private static DefaultActivityTracker instance;


    private DefaultActivityTracker(Context context) {
        super();
        context_ = context;
    }

    public static DefaultActivityTracker getInstance(Context context) {
        // Only the first call creates the tracker, so later callers share it whatever context they
        // pass.
        if (instance == null) {
            // The current view-change notifier is replaced with null during setup and put back
            // afterwards.
            org.androidannotations.api.view.OnViewChangedNotifier task__ =
                org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // The application context is kept rather than the one passed in.
            instance = new DefaultActivityTracker(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(task__);
        }
        return instance;
    }

    private void init() {
        eventBus = ContextEventBus.getInstance(context_);
        recordStore = ActivityStore.getInstance(context_);
        // start and the availability stream read context.
        context = context_;
    }

}
