/*
 * Adapts tryDropTable to the raw stream Consumer used in AppDatabase.onUpgrade; the drop's boolean
 * result is discarded.
 */
package co.sytenia.android.data;

import com.annimon.stream.function.Consumer;
import com.yahoo.squidb.sql.Table;

final class DropTableCallback implements Consumer {
    private final AppDatabase database;

    private DropTableCallback(AppDatabase database) {
        this.database = database;
    }

    public static Consumer create(AppDatabase database) {
        return new DropTableCallback(database);
    }

    @Override
    public void accept(Object table) {
        // Any element that is not a Table throws ClassCastException.
        database.tryDropTable((Table) table);
    }
}
