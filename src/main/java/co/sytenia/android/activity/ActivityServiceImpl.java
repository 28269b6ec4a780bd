/*
 * Builds and holds the single ActivityRepository for the process. getInstance creates it lazily
 * from the application context, wires its API client, event bus, database, user store and profile
 * repository, then registers it. Later calls return the same object and ignore their context
 * argument.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.activity.DatabaseManager;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityServiceImpl extends ActivityRepository {

    private static ActivityServiceImpl instance;

    /**
     * Application context rather than the caller's, so the shared instance does not keep a
     * short-lived context alive.
     */
    private Context context;

    private ActivityServiceImpl(Context context) {
        this.context = context;
    }

    public static ActivityServiceImpl getInstance(Context context) {
        if (instance == null) {
            // View-change notifications are suspended while the singleton is built
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ActivityServiceImpl(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        apiClient = HumanApiClient_.getInstance_(context);
        eventBus = ContextEventBus.getInstance(context);
        activityStore = DatabaseManager.getInstance(context);
        userStore = UserAccountManager.getInstance(context);
        profileRepository = TrackerManager.getInstance(context);
        // Called last, so that register runs with every dependency above already assigned.
        super.register();
    }
}
