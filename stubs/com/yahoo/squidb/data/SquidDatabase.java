/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * one SQLite database file, opened through Android's SQLiteOpenHelper, whose tables come from
 * the models' Table declarations. Values always go to SQLite as bound arguments.
 */
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper;
import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Delete;
import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class SquidDatabase {

    private final Context context;
    private SQLiteOpenHelper helper;

    /** The database being created or upgraded, while the helper's callbacks run. */
    private SQLiteDatabase opening;

    public SquidDatabase(Context context) {
        this.context = context;
    }

    /** File name of the database. */
    public abstract String getName();

    protected abstract int getVersion();

    protected abstract Table[] getTables();

    /** Migrates an existing file; returning false fails the open. */
    protected abstract boolean onUpgrade(SQLiteDatabaseWrapper db, int oldVersion, int newVersion);

    private synchronized SQLiteDatabase getDatabase() {
        if (opening != null) {
            return opening;
        }
        if (helper == null) {
            helper = new OpenHelper();
        }
        return helper.getWritableDatabase();
    }

    protected boolean tryCreateTable(Table table) {
        try {
            getDatabase().execSQL(table.getCreateTableSql());
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    protected boolean tryDropTable(Table table) {
        try {
            getDatabase().execSQL("DROP TABLE IF EXISTS " + table.getName());
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Runs the query; one without a table reads the table of the model class. */
    public <T extends AbstractModel> SquidCursor<T> query(Class<T> modelClass, Query query) {
        if (query.getTable() == null) {
            query.from(tableOf(modelClass));
        }
        final List<Object> args = new ArrayList<>();
        String sql = query.toSql(args);
        Field<?>[] fields = query.getFields().length > 0 ? query.getFields() : query.getTable().getProperties();
        Cursor cursor = getDatabase().rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery program) {
                bind(program, args);
                return new SQLiteCursor(driver, editTable, program);
            }
        }, sql, null, query.getTable().getName());
        return new SquidCursor<>(cursor, fields);
    }

    /** Returns the number of rows deleted. */
    public int delete(Delete delete) {
        List<Object> args = new ArrayList<>();
        SQLiteStatement statement = getDatabase().compileStatement(delete.toSql(args));
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public int deleteWhere(Class<? extends TableModel> modelClass, Criterion where) {
        return delete(Delete.from(tableOf(modelClass)).where(where));
    }

    public int deleteAll(Class<? extends TableModel> modelClass) {
        return delete(Delete.from(tableOf(modelClass)));
    }

    /** Inserts a model without an id as a new row, else writes its set values to its row. */
    public boolean persist(TableModel model) {
        return persistWithOnConflict(model, null);
    }

    public boolean persistWithOnConflict(TableModel model, TableStatement.ConflictAlgorithm conflictAlgorithm) {
        int conflict = conflictAlgorithm == null ? SQLiteDatabase.CONFLICT_NONE : conflictAlgorithm.getAndroidValue();
        String table = tableOf(model.getClass()).getName();
        String idColumn = model.getIdProperty().getName();
        long id = model.getId();
        if (id == 0) {
            ContentValues row = new ContentValues();
            if (model.getDefaultValues() != null) {
                row.putAll(model.getDefaultValues());
            }
            row.putAll(model.values);
            row.putAll(model.setValues);
            row.remove(idColumn);
            long rowId = getDatabase().insertWithOnConflict(table, idColumn, row, conflict);
            if (rowId == -1) {
                return false;
            }
            model.markSaved();
            model.setId(rowId);
            return true;
        }
        if (model.setValues.size() > 0 && getDatabase().updateWithOnConflict(table, model.setValues,
                idColumn + " = ?", new String[] { Long.toString(id) }, conflict) == 0) {
            return false;
        }
        model.markSaved();
        return true;
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    private Table tableOf(Class<?> modelClass) {
        for (Table table : getTables()) {
            if (table.getModelClass() == modelClass) {
                return table;
            }
        }
        throw new IllegalArgumentException("No table for " + modelClass.getName() + " in " + getName());
    }

    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object value = args.get(i);
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, value.toString());
            }
        }
    }

    /**
     * This helper does not override onDowngrade, so opening a database file whose version is
     * higher than getVersion() fails with SQLiteOpenHelper's default SQLiteException; squidb's
     * SquidDatabase instead passes a downgrade to its own overridable onDowngrade.
     */
    private class OpenHelper extends SQLiteOpenHelper {

        OpenHelper() {
            super(context, getName(), null, getVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (Table table : getTables()) {
                db.execSQL(table.getCreateTableSql());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            opening = db;
            try {
                if (!SquidDatabase.this.onUpgrade(new SQLiteDatabaseWrapper(db), oldVersion, newVersion)) {
                    throw new SQLiteException("Upgrade of " + getName() + " from version " + oldVersion
                            + " to " + newVersion + " failed");
                }
            } finally {
                opening = null;
            }
        }
    }
}
