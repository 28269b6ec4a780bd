/*
 * Process-wide holder of the activity database; getInstance builds it once from the application
 * context, and init copies that context into the inherited field before initDatabase reads it.
 */
package co.sytenia.android.tracking.datastores.activity;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityStore extends DatabaseHolder
{

    private Context appContext;

    private ActivityStore(Context context)
    {
        this.appContext = context;
    }

    private static ActivityStore instance = null;

    /**
     * Built once. Later context arguments are ignored.
     */
    public static ActivityStore getInstance(Context context)
    {
        if (instance == null)
        {
            // The current view notifier is set aside as null while the store is built, then put
            // back once init has finished.
            final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);

            // Create the instance
            instance = new ActivityStore(context.getApplicationContext());
            instance.init();

            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void init()
    {
        // Assign before initDatabase reads it.
        this.context = this.appContext;

        initDatabase();
    }

}
