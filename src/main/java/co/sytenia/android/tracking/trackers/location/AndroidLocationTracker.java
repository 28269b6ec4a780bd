/*
 * Lazily creates one shared LocationTracker per process, bound to the application context rather
 * than the caller's context. It fills the tracker's store, event bus, location database and
 * context fields from their own singletons. While constructing, it swaps the AndroidAnnotations
 * view-change notifier out and then restores it. The getter has no synchronization, so the first
 * call should come from a single thread.
 */
package co.sytenia.android.tracking.trackers.location;

import android.content.Context;

import co.sytenia.android.data.preferences.TrackerManager;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.tracking.datastores.location.LocationDatabaseManager;

public final class AndroidLocationTracker extends LocationTracker {
    private static AndroidLocationTracker instance;
    private Context appContext;

    private AndroidLocationTracker(Context context) {
        appContext = context;
    }

    public static AndroidLocationTracker getInstance(Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
                    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Storing the application context means a short-lived Activity passed in is not held
            // by the singleton.
            instance = new AndroidLocationTracker(context.getApplicationContext());
            instance.initDependencies();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    /**
     * These package-private fields must be set before start() is called, because start uses
     * eventBus and preferencesStore right away.
     */
    private void initDependencies() {
        preferencesStore = TrackerManager.getInstance(appContext);
        eventBus = ContextEventBus.getInstance(appContext);
        locationStore = LocationDatabaseManager.getInstance(appContext);
        context = appContext;
    }
}
