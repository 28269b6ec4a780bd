/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * the open database as handed to SquidDatabase.onUpgrade.
 */
package com.yahoo.squidb.data.adapter;

import android.database.sqlite.SQLiteDatabase;

public class SQLiteDatabaseWrapper {

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
    }
}
