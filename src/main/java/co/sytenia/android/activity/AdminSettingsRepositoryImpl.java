/*
 * Singleton that supplies the dependencies AdminSettingsRepository needs. The first getInstance
 * call builds it from the application context and fills in the API client, the settings store, the
 * UserRepository from AppServices.redirectToSignup, and the context. Later calls return the same
 * object and ignore their argument.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.preferences.AdminSettingsManager;
import co.sytenia.android.rest.human.HumanApiClient_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminSettingsRepositoryImpl extends AdminSettingsRepository {

    private static AdminSettingsRepositoryImpl instance;

    private Context context2;

    private AdminSettingsRepositoryImpl(Context context) {
        this.context2 = context;
    }

    public static AdminSettingsRepositoryImpl getInstance(Context context) {
        if (instance == null) {
            // View-change notifications are suspended while the singleton is built
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AdminSettingsRepositoryImpl(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initialize() {
        client = HumanApiClient_.getInstance_(context2);
        settingsStore = AdminSettingsManager.getInstance(context2);
        settingsPreferences = AppServices.redirectToSignup(context2);
        // Copies the constructor's context into the inherited field that persistSettings passes to
        // logout.
        context = context2;
    }

}
