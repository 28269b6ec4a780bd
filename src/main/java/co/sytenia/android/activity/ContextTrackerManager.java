/*
 * Provides one shared ContextTrackerManager per process: the first getInstance call builds it and
 * fills the inherited reactionRepository, eventBus and apiClient fields in initialize. Later calls
 * return that instance and ignore their Context argument.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContextTrackerManager extends ReactionService {

    private Context context;

    private static ContextTrackerManager instance;

    public static ContextTrackerManager getInstance(Context context) {
        if (instance == null) {
            // swap out the current notifier while building the singleton, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // The application context is kept instead of the caller's, so the long-lived singleton
            // does not hold an activity alive.
            instance = new ContextTrackerManager(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private ContextTrackerManager(Context context) {
        this.context = context;
    }

    private void initialize() {
        reactionRepository = AppServices.redirectToSignup(context);
        eventBus = ContextEventBus.getInstance(context);
        apiClient = HumanApiClient_.getInstance_(context);

    }

}
