/*
 * Lazily builds one shared ProfileRepository bound to the application context, assigns its
 * dependencies from their own singletons and registers it on the event bus.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.preferences.ProfileManager;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Ensures that there is just one instance of ProfileRepository
 */
public final class SingletonProfileRepository extends ProfileRepository {
	private static SingletonProfileRepository instance;
	private android.content.Context context;

	private SingletonProfileRepository(Context context) {
		super();
		this.context = context;
	}

	public static SingletonProfileRepository getInstance(Context context) {
		OnViewChangedNotifier previous;
		if (instance == null) {
			// Clears the current OnViewChangedNotifier during construction and restores the
			// previous one afterwards, so building the repository leaves the notifier as it was.
			previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
			// Keeps the application context rather than the caller's, so the long-lived instance
			// holds no Activity.
			instance = new SingletonProfileRepository(context.getApplicationContext());

			// Populate injected fields
			instance.init();

			OnViewChangedNotifier.replaceNotifier(previous);
		}
		return instance;
	}

	// Assigns the dependencies of the single instance and registers it for events
	private void init() {
		api = HumanApiClient_.getInstance_(context);
		profileWriter = MixpanelAnalytics.getInstance(context);
		profileStore = ProfileManager.getInstance(context);
		eventBus = ContextEventBus.getInstance(context);
		trackerStore = TrackerManager.getInstance(context);
		// Runs last, after eventBus is assigned, because register() calls eventBus.register(this).
		register();
	}
}
