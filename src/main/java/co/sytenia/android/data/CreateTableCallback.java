/*
 * Adapts tryCreateTable to the raw stream Function used in AppDatabase.onUpgrade, returning its
 * boolean success boxed as an Object.
 */
package co.sytenia.android.data;

import com.annimon.stream.function.Function;
import com.yahoo.squidb.sql.Table;

final class CreateTableCallback implements Function {
    private final AppDatabase database;

    private CreateTableCallback(AppDatabase database) {
        this.database = database;
    }

    public static Function create(AppDatabase database) {
        return new CreateTableCallback(database);
    }

    @Override
    public Object apply(Object table) {
        // Any element that is not a Table throws ClassCastException.
        return database.tryCreateTable((Table) table);
    }
}
