/*
 * Holds the activity database; context must be set before initDatabase runs, since the database is
 * built from it.
 */
package co.sytenia.android.tracking.datastores.activity;

import android.content.Context;

public class DatabaseHolder
{

    Context context;

    public ActivityDatabase database;

    void initDatabase()
    {
        this.database = new ActivityDatabase(this.context);
    }

}
