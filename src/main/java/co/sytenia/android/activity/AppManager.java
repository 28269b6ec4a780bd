/*
 * Builds the single process-wide repository. The first getInstance call creates it with the
 * application context, wires each data source into the inherited PulseRepository fields and
 * registers it. Later calls return that same object. The AndroidAnnotations view-change notifier
 * is cleared while this runs and restored afterwards.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.leaderboard.LeaderboardDatabase;
import co.sytenia.android.data.userlocations.UserLocationDatabase;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManager extends PulseRepository {

    private static AppManager instance;
    private Context context;

    private AppManager(Context context) {
        this.context = context;
    }

    public static AppManager getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // Keeps the application context rather than the one passed in, so the singleton does
            // not hold on to a short-lived caller context.
            AppManager inst = new AppManager(context.getApplicationContext());
            // Set instance before init, so any getInstance call made during setup returns
            // this object rather than building a second one.
            instance = inst;
            instance.init();
            // Puts back the notifier returned by the first replaceNotifier call, so the notifier
            // in place before setup is in place after it.
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void init() {
        trackerSource = SingletonProfileRepository.getInstance(context);
        trackerPreferencesSource = TrackerManager.getInstance(context);
        activityDataSource = AppServices.redirectToSignup(context);
        apiClient = HumanApiClient_.getInstance_(context);
        userLocationStore = UserLocationDatabase.getInstance(context);
        leaderboardStore = LeaderboardDatabase.getInstance(context);
        eventBus = ContextEventBus.getInstance(context);
        reactionApi = ContextTrackerManager.getInstance(context);
        // Runs only after every field above has been assigned.
        register();
    }

}
