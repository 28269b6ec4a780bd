/*
 * Lazily creates one process-wide PreferencesTokenStore_ on the application context and gives it
 * the UserAccountManager store before returning it.
 */
package co.sytenia.android.rest.human.security;

import android.content.Context;

import co.sytenia.android.data.preferences.UserAccountManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferencesTokenStore_
    extends PreferencesTokenStore
{

    private Context context;
    private static PreferencesTokenStore_ instance;

    private PreferencesTokenStore_(Context context) {
        this.context = context;
    }

    public static PreferencesTokenStore_ getInstance_(Context context) {
        if (instance == null) {
            // The view-change notifier is cleared while the instance is built and then restored,
            // so construction runs outside the caller's notifier scope.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so the singleton doesn't hold the caller's context,
            // and later calls ignore their context argument.
            instance = new PreferencesTokenStore_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance;
    }

    private void init_() {
        preferencesStore = UserAccountManager.getInstance(context);
    }

}
