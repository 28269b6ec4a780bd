/*
 * Defines the SQLite database file that holds the motion_data table through SquidDB. The file
 * name, schema version 1 and table list come from the overrides below, and a schema upgrade
 * request is only logged.
 */
package co.sytenia.android.tracking.datastores.motion;

import android.content.Context;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.data.SquidDatabase;

public class MotionDatabase extends SquidDatabase
{

    // Database file properties
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "motion_data.db";

    public MotionDatabase(Context context)
    {
        super(context);
    }

    @Override
    public String getName()
    {
        return DB_NAME;
    }

    @Override
    protected int getVersion()
    {
        return DB_VERSION;
    }

    @Override
    protected Table[] getTables()
    {
        return new Table[] { MotionRecord.TABLE };
    }

    /**
     * No migration runs here: the method logs a warning and hands false back to SquidDatabase.
     */
    @Override
    protected boolean onUpgrade(com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper db, int oldVersion, int newVersion)
    {
        logging.tree.Logger.w("Upgrade requested, not implemented though...");
        return false;
    }

}
