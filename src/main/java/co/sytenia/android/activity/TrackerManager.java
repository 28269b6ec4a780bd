/*
 * Provides the process-wide BaseTrackerManager: the first getInstance call builds it from the
 * application context and fills the stores, API client, event bus and application fields the base
 * class reads. Later calls return the same instance and ignore their Context argument.
 */
package co.sytenia.android.activity;

import android.content.Context;
import android.util.Log;

import co.sytenia.android.HumanApplication;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.rest.human.HumanApiClient_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrackerManager extends BaseTrackerManager {

    private Context context;

    private static TrackerManager instance;

    public static TrackerManager getInstance(Context context) {
        if (instance == null) {
            // swap out the current notifier while building the singleton, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new TrackerManager(context.getApplicationContext());
            instance.initialize();
            // The notifier that was active before construction is put back, so building the
            // singleton leaves the caller's notifier in place.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private TrackerManager(Context context) {
        this.context = context;
    }

    private void initialize() {
        syncStore = UserAccountManager.getInstance(context);
        apiClient = HumanApiClient_.getInstance_(context);
        eventBus = ContextEventBus.getInstance(context);
        preferencesStore = co.sytenia.android.data.preferences.TrackerManager.getInstance(context);
        // Only a HumanApplication context fills application; any other context leaves it null and
        // a warning is logged.
        if (context instanceof HumanApplication) {
            application = (HumanApplication) context;
        } else {
            Log.w("TrackerManager_", "Due to Context class "+context.getClass().getSimpleName()+ ", the @RootContext HumanApplication won't be populated");
        }


    }

}
