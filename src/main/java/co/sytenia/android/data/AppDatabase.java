/*
 * Base SquidDatabase that handles any version upgrade by dropping every table returned by
 * getTables and then recreating them all, logging each drop and create. Existing rows are
 * therefore lost on upgrade.
 */
package co.sytenia.android.data;

import android.content.Context;

import logging.tree.Logger;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class AppDatabase extends SquidDatabase {

    public AppDatabase(Context context)
    {
        super(context);
    }

    @Override
    protected boolean onUpgrade(com.yahoo.squidb.data.adapter.SQLiteDatabaseWrapper db, int oldVersion, int newVersion) {
        Logger.i("Upgrade requested, %s -> %s", oldVersion, newVersion);
        // Drop results are ignored. All creates run during the collect below, before any result is
        // checked.
        Stream.of(getTables()).forEach(DropTableCallback.create(this));
        // every table must be created successfully
        for (Boolean createResult : (List<Boolean>) (List) Stream.of(getTables())
                .map(CreateTableCallback.create(this))
                .collect(Collectors.toList())) {
            // Because every create has already run, a failure here only makes onUpgrade return
            // false; later tables have still been created.
            if (!createResult) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean tryDropTable(Table table) {
        Logger.i("Dropping table: %s", table.getName());
        return super.tryDropTable(table);
    }

    @Override
    protected boolean tryCreateTable(Table table) {
        Logger.i("Creating table: %s", table.getName());
        return super.tryCreateTable(table);
    }

}
