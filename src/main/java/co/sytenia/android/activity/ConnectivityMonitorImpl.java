/*
 * Singleton that gives ConnectivityMonitor its Android ConnectivityManager. The first getInstance
 * call builds it from the application context and looks up the connectivity system service. Later
 * calls return the same object and ignore their argument. If the lookup yields null, isOnline
 * reports false.
 */
package co.sytenia.android.activity;

import android.content.Context;
import android.net.ConnectivityManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConnectivityMonitorImpl extends ConnectivityMonitor {

    private static ConnectivityMonitorImpl instance;

    private Context context;

    private ConnectivityMonitorImpl(Context context) {
        this.context = context;
    }

    public static ConnectivityMonitorImpl getInstance(Context context) {
        if (instance == null) {
            // View-change notifications are suspended while the singleton is built
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ConnectivityMonitorImpl(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

}
