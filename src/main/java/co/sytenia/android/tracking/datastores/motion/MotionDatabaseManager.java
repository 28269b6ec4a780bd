/*
 * Provides one process-wide manager whose inherited database field is the shared MotionDatabase.
 * The first getInstance call builds it from the application context, so no Activity is held. init
 * then copies that context into the holder before initDatabase creates the database.
 */
package co.sytenia.android.tracking.datastores.motion;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MotionDatabaseManager extends MotionDatabaseHolder
{

    private Context appContext;

    private MotionDatabaseManager(Context context)
    {
        this.appContext = context;
    }

    private static MotionDatabaseManager instance = null;

    public static MotionDatabaseManager getInstance(Context context)
    {
        if (instance == null)
        {
            // The AndroidAnnotations notifier is set to null while the instance is built and put
            // back afterwards, so the caller's notifier is left as it was.
            final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);

            // Create the instance
            instance = new MotionDatabaseManager(context.getApplicationContext());
            instance.init();

            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private void init()
    {
        this.context = this.appContext;

        initDatabase();
    }

}
