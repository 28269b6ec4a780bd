/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * the base of statements on one table, and how a write resolves a constraint conflict.
 */
package com.yahoo.squidb.sql;

import android.database.sqlite.SQLiteDatabase;

public abstract class TableStatement {

    TableStatement() {
    }

    public enum ConflictAlgorithm {
        REPLACE(SQLiteDatabase.CONFLICT_REPLACE);

        private final int androidValue;

        ConflictAlgorithm(int androidValue) {
            this.androidValue = androidValue;
        }

        /** The matching SQLiteDatabase.CONFLICT_* constant. */
        public int getAndroidValue() {
            return androidValue;
        }
    }
}
