/*
 * Keeps one lazily built instance holding the user-location database helper; the first getInstance
 * call creates it from the application context, and later calls return the same instance.
 */
package co.sytenia.android.data.userlocations;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserLocationDatabase extends UserLocationDatabaseBase {

    private static UserLocationDatabase instance;

    private Context appContext;

    private UserLocationDatabase(Context context) {
        this.appContext = context;
    }

    public static UserLocationDatabase getInstance(Context context) {
        if (instance == null) {
            // Construction runs with no notifier in scope; the saved notifier is put back
            // afterwards.
            OnViewChangedNotifier currentScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new UserLocationDatabase(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(currentScope);
        }
        return instance;
    }

    private void initialize() {
        // Must run before createHelper, which reads this field.
        this.context = appContext;
        createHelper();
    }
}
