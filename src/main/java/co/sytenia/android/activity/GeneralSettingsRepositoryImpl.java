/*
 * Singleton that gives GeneralSettingsRepository its SettingsStore. The first getInstance call
 * builds it from the application context and assigns the store from SettingsManager. Later calls
 * return the same object and ignore their context argument.
 */
package co.sytenia.android.activity;

import android.content.Context;

import co.sytenia.android.data.preferences.SettingsManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeneralSettingsRepositoryImpl extends GeneralSettingsRepository {

    private static GeneralSettingsRepositoryImpl instance;

    /**
     * Application context, so the shared instance does not hold a short-lived context.
     */
    private Context context;

    private GeneralSettingsRepositoryImpl(Context context) {
        this.context = context;
    }

    public static GeneralSettingsRepositoryImpl getInstance(Context context) {
        if (instance == null) {
            // View-change notifications are suspended while the singleton is built
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GeneralSettingsRepositoryImpl(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        store = SettingsManager.getInstance(context);
    }

}
