/*
 * Keeps the MotionDatabase built from the context field, which must be set before initDatabase
 * runs.
 */
package co.sytenia.android.tracking.datastores.motion;

import android.content.Context;

public class MotionDatabaseHolder
{

    Context context;

    public MotionDatabase database;

    void initDatabase()
    {
        this.database = new MotionDatabase(this.context);
    }

}
