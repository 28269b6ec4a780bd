/*
 * Iterable over a cursor whose iterators all share that one cursor, and with it the cursor's row
 * position.
 */
package co.sytenia.android.util;

import android.database.Cursor;

import java.util.Iterator;

final class CursorIterable<T extends Cursor> implements Iterable<T> {

    final T cursor;

    CursorIterable(final T cursor) {
        this.cursor = cursor;
    }

    @Override public Iterator<T> iterator() {
        return new CursorIterator<>(this);
    }
}
