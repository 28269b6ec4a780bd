/*
 * Lazily creates one application-wide instance on the first call and fills its inherited service
 * fields from per-context singletons. Every later call returns that first instance and ignores the
 * context it is given.
 */
package co.sytenia.android.activity;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.rest.human.HumanApiClient_;
import co.sytenia.android.util.MixpanelAnalytics;

public final class AppServices extends UserRepository {
    private static AppServices instance; // Application level singleton
    private Context                   context;

    private AppServices(final Context context) {
        this.context = context;
    }

    public static AppServices redirectToSignup(final Context context) {
        if (instance == null) {
            // The active view-change notifier is set aside while the instance is built and put
            // back afterwards.
            final OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            // Holds the application context so the singleton does not keep a caller's Activity
            // alive.
            instance = new AppServices(context.getApplicationContext());
            instance.publishLogout();
            OnViewChangedNotifier.replaceNotifier(scope);
        }
        return instance;
    }

    private void publishLogout() {
        analytics = MixpanelAnalytics.getInstance(context);
        eventBus = ContextEventBus.getInstance(context);
        userStore = UserAccountManager.getInstance(context);
        profileService = GcmRegistrarImpl.create(context);
        api = HumanApiClient_.getInstance_(context);
    }
}
