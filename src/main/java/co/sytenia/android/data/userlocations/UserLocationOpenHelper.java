/*
 * Configures the shared database base class for one SQLite file that holds only the
 * user_location_data table.
 */
package co.sytenia.android.data.userlocations;

import android.content.Context;

import co.sytenia.android.data.AppDatabase;

import com.yahoo.squidb.sql.Table;

public class UserLocationOpenHelper extends AppDatabase
{
    public UserLocationOpenHelper(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "user_location_data.db";
    }

    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    protected Table[] getTables() {
        // Lists the one table this file contains, taken from the record model's definition.
        return new Table[]{UserLocationRecord.TABLE};
    }
}
