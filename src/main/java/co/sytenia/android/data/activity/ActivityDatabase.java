/*
 * Defines the SQLite database file activity_data.db at schema version 1, holding the
 * ActivityRecord and LocationRecord tables, by overriding the name, version and table hooks that
 * AppDatabase declares.
 */
package co.sytenia.android.data.activity;

import android.content.Context;

import co.sytenia.android.data.AppDatabase;

import com.yahoo.squidb.sql.Table;

public class ActivityDatabase extends AppDatabase {

    public ActivityDatabase(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "activity_data.db";
    }

    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    protected Table[] getTables() {
        return new Table[] { ActivityRecord.TABLE, LocationRecord.TABLE };
    }
}
