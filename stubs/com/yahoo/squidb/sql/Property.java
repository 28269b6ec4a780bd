/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a typed column of a table, which knows its SQL type and how to read and store its values.
 */
package com.yahoo.squidb.sql;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class Property<TYPE> extends Field<TYPE> {

    private final String sqlType;
    private final String columnDefinition;

    Property(String name, String sqlType, String columnDefinition) {
        super(name);
        this.sqlType = sqlType;
        this.columnDefinition = columnDefinition;
    }

    /** Column definition for CREATE TABLE, such as "_id INTEGER PRIMARY KEY AUTOINCREMENT". */
    String getColumnSql() {
        return getName() + " " + sqlType + (columnDefinition == null ? "" : " " + columnDefinition);
    }

    /** Reads this column's value from a non-null cell of the cursor's current row. */
    public abstract TYPE read(Cursor cursor, int columnIndex);

    /** Stores the value (null included) under this column's name. */
    public void put(ContentValues values, TYPE value) {
        if (value == null) {
            values.putNull(getName());
        } else {
            putValue(values, value);
        }
    }

    abstract void putValue(ContentValues values, TYPE value);

    /**
     * Each constructor of the property types below drops its Table argument in this stub, so a
     * property knows only its name, SQL type and definition; squidb's Property keeps the table it
     * is declared on.
     */
    public static class LongProperty extends Property<Long> {

        public LongProperty(Table table, String name) {
            this(table, name, null);
        }

        public LongProperty(Table table, String name, String columnDefinition) {
            super(name, "INTEGER", columnDefinition);
        }

        @Override
        public Long read(Cursor cursor, int columnIndex) {
            return cursor.getLong(columnIndex);
        }

        @Override
        void putValue(ContentValues values, Long value) {
            values.put(getName(), value);
        }
    }

    public static class DoubleProperty extends Property<Double> {

        public DoubleProperty(Table table, String name) {
            super(name, "REAL", null);
        }

        @Override
        public Double read(Cursor cursor, int columnIndex) {
            return cursor.getDouble(columnIndex);
        }

        @Override
        void putValue(ContentValues values, Double value) {
            values.put(getName(), value);
        }
    }

    public static class IntegerProperty extends Property<Integer> {

        public IntegerProperty(Table table, String name) {
            super(name, "INTEGER", null);
        }

        @Override
        public Integer read(Cursor cursor, int columnIndex) {
            return cursor.getInt(columnIndex);
        }

        @Override
        void putValue(ContentValues values, Integer value) {
            values.put(getName(), value);
        }
    }

    public static class StringProperty extends Property<String> {

        public StringProperty(Table table, String name) {
            super(name, "TEXT", null);
        }

        @Override
        public String read(Cursor cursor, int columnIndex) {
            return cursor.getString(columnIndex);
        }

        @Override
        void putValue(ContentValues values, String value) {
            values.put(getName(), value);
        }
    }

    public static class BooleanProperty extends Property<Boolean> {

        public BooleanProperty(Table table, String name) {
            super(name, "INTEGER", null);
        }

        @Override
        public Boolean read(Cursor cursor, int columnIndex) {
            return cursor.getInt(columnIndex) != 0;
        }

        @Override
        void putValue(ContentValues values, Boolean value) {
            values.put(getName(), value);
        }
    }
}
