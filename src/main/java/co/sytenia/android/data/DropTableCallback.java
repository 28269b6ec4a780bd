package co.sytenia.android.data;

import com.b.a.a.c;
import com.yahoo.squidb.a.ae;

/**
 * Casts each element to a table and drops it through the database's logging override.
 */
final class DropTableCallback implements c {
    private final AppDatabase database;

    private DropTableCallback(AppDatabase database) {
        this.database = database;
    }

    public static c create(AppDatabase database) {
        return new DropTableCallback(database);
    }

    @Override
    public void a(Object table) {
        database.a((ae) table);
    }
}
