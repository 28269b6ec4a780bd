/*
 * Lazily creates one shared instance bound to the application context, so the singleton never
 * holds the caller's activity. Construction and initialize run with the AndroidAnnotations
 * view-change notifier cleared, and the previous notifier is restored afterwards.
 */
package co.sytenia.android.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MixpanelAnalytics extends Analytics {

    private Context context;
    private static MixpanelAnalytics instance;

    public static MixpanelAnalytics getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new MixpanelAnalytics(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private MixpanelAnalytics(Context context) {
        this.context = context;
    }

    private void initialize() {
    }
}
