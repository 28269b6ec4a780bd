package co.sytenia.android.data;

import android.content.Context;

import logging.tree.a_2;

import com.b.a.b_2;
import com.b.a.p;
import com.yahoo.squidb.a.ae;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class AppDatabase extends SquidDatabase {

    public AppDatabase(Context context)
    {
        super(context);
    }

    /**
     * Upgrades by dropping every table and then recreating it, so stored rows are lost. Any create
     * returning false fails the upgrade.
     */
    @Override
    protected boolean a(com.yahoo.squidb.data.adapter.c db, int oldVersion, int newVersion) {
        a_2.c("Upgrade requested, %s -> %s", oldVersion, newVersion);
        p.a(c()).a(DropTableCallback.create(this));
        // every table must be created successfully
        for (Boolean createResult : (List<Boolean>) (List) p.a(c())
                .a(CreateTableCallback.create(this))
                .a(b_2.a())) {
            if (!createResult) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds logging only; dropping is left to the base class.
     */
    @Override
    protected boolean a(ae table) {
        a_2.c("Dropping table: %s", table.d());
        return super.a(table);
    }

    /**
     * Adds logging only; creation is left to the base class.
     */
    @Override
    protected boolean b(ae table) {
        a_2.c("Creating table: %s", table.d());
        return super.b(table);
    }

}
