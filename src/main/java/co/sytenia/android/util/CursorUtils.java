/*
 * Turns a cursor into an iterable or stream of itself, rewound to before the first row so
 * iteration starts at row 0.
 */
package co.sytenia.android.util;

import android.database.Cursor;

public class CursorUtils {

    public static <T extends Cursor> com.annimon.stream.Stream<T> toObservable(final T cursor) {
        return com.annimon.stream.Stream.of(toIterable(cursor));
    }

    public static <T extends Cursor> Iterable<T> toIterable(final T cursor) {
        // A null cursor is passed through unchanged, and its iterator then yields nothing.
        if (cursor != null)
            cursor.moveToPosition(-1);
        return new CursorIterable<>(cursor);
    }
}
