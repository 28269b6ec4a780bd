/*
 * Holds one lazily created AppEventBus for the process, built with the application context; its
 * init step does nothing.
 */
package co.sytenia.android.events;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContextEventBus extends AppEventBus
{
    private Context context;

    private static ContextEventBus instance;

    public static ContextEventBus getInstance(Context context)
    {
        if (instance == null) {
            // Clears the AndroidAnnotations notifier during construction and restores the previous
            // one afterwards.
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's.
            instance = new ContextEventBus(context.getApplicationContext());
            instance.init();

            OnViewChangedNotifier.replaceNotifier(scope);
        }
        return instance;
    }

    private ContextEventBus(Context context)
    {
        this.context = context;
    }

    private void init()
    {

    }

}
