/*
 * Builds one shared ReactionRepository bound to the application context rather than the caller's.
 * The first getInstance call creates it, fills its profile cache, API client, event bus and
 * reaction API from their own singletons, then registers it. Later calls return that object and
 * ignore their argument.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.cache.ProfileCacheProvider;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PulseDependencies extends ReactionRepository {
    private static PulseDependencies instance;
    private Context context;

    private PulseDependencies(Context context) {
        this.context = context;
    }

    public static PulseDependencies getInstance(Context context) {
        if (null == instance) {
            final OnViewChangedNotifier prev = OnViewChangedNotifier.replaceNotifier(null);
            instance = new PulseDependencies(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(prev);
        }
        return instance;
    }

    private void initDependencies() {
        this.profileCache = ProfileCacheProvider.getInstance(context);
        this.api = HumanApiClient_.getInstance_(context);
        this.eventBus = ContextEventBus.getInstance(context);
        this.reactionApi = ContextTrackerManager.getInstance(context);
        register();
    }

}
