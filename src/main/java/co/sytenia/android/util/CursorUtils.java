package co.sytenia.android.util;

import android.database.Cursor;

public class CursorUtils {

    public static <T extends Cursor> com.b.a.p<T> toObservable(final T cursor) {
        return com.b.a.p.a(toIterable(cursor));
    }

    public static <T extends Cursor> Iterable<T> toIterable(final T cursor) {
        // Rewinds to before the first row, so iteration covers every row even on a cursor already
        // read.
        if (cursor != null)
            cursor.moveToPosition(-1);
        return new CursorIterable<>(cursor);
    }
}
