/*
 * SquiDB database for detected activity records: it names its own file, reports schema version 1
 * and declares DetectedActivityRecord's table as its only table.
 */
package co.sytenia.android.tracking.datastores.activity;

import android.content.Context;

import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.data.SquidDatabase;

public class ActivityDatabase extends SquidDatabase
{

    // Database file properties
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "detected_activity_data.db";

    public ActivityDatabase(Context context)
    {
        super(context);
    }

    @Override
    public String getName()
    {
        // Separate file from the location and motion stores, and from data.activity's cache.
        return DB_NAME;
    }

    @Override
    protected int getVersion()
    {
        // Raising this above 1 makes SquiDB call onUpgrade on existing files, and onUpgrade
        // performs no migration.
        return DB_VERSION;
    }

    @Override
    protected Table[] getTables()
    {
        return new Table[] { DetectedActivityRecord.tableInfo };
    }

    @Override
    protected boolean onUpgrade(com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper db, int oldVersion, int newVersion)
    {
        // Returning false reports the upgrade as not done; nothing in this method changes the
        // schema.
        logging.tree.Logger.d("Upgrade requested, not implemented though...");
        return false;
    }

}
