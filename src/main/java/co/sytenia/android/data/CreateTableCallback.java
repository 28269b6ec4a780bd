package co.sytenia.android.data;

import com.b.a.a.d;
import com.yahoo.squidb.a.ae;

/**
 * Maps each table to its create result, which the upgrade checks for false.
 */
final class CreateTableCallback implements d {
    private final AppDatabase database;

    private CreateTableCallback(AppDatabase database) {
        this.database = database;
    }

    public static d create(AppDatabase database) {
        return new CreateTableCallback(database);
    }

    @Override
    public Object apply(Object table) {
        return database.b((ae) table);
    }
}
