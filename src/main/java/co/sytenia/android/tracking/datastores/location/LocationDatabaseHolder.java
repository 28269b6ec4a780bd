/*
 * Keeps the LocationDatabase built from the context field, which must be set before initDatabase
 * runs.
 */
package co.sytenia.android.tracking.datastores.location;

import android.content.Context;

public class LocationDatabaseHolder
{

    Context context;

    public LocationDatabase database;

    void initDatabase()
    {
        this.database = new LocationDatabase(this.context);
    }

}
