package co.sytenia.android.tracking.datastores.location;

import android.content.Context;

import org.androidannotations.api.b.c;

public final class LocationDatabaseManager extends LocationDatabaseHolder
{

    private Context appContext;

    private LocationDatabaseManager(Context context)
    {
        this.appContext = context;
    }

    private static LocationDatabaseManager instance = null;

    /**
     * Only the first call builds the instance. Later calls ignore their context argument.
     */
    public static LocationDatabaseManager getInstance(Context context)
    {
        if (instance == null)
        {
            // Whatever c.a returns here is put back once init has completed.
            final c previousNotifier = c.a((c) null);

            // Create the instance
            instance = new LocationDatabaseManager(context.getApplicationContext());
            instance.init();

            c.a(previousNotifier);
        }

        return instance;
    }

    private void init()
    {
        // This must precede initDatabase, which reads this.context.
        this.context = this.appContext;

        initDatabase();
    }

}
