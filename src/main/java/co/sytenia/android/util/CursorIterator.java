package co.sytenia.android.util;

import android.database.Cursor;

import java.util.Iterator;

class CursorIterator<T extends Cursor> implements Iterator<T> {
    final CursorIterable<T> iterable;

    CursorIterator(final CursorIterable<T> iterable) {
        this.iterable = iterable;
    }

    /**
     * Returns the same cursor object each time, positioned at the current row. Read it before
     * calling hasNext again.
     */
    @Override public T next() {
        return getCursor();
    }

    /**
     * hasNext advances the cursor, so calling it twice skips a row. The cursor is closed once it
     * moves past the last row. A null cursor yields nothing.
     */
    @Override public boolean hasNext() {
        final boolean next;
        if (iterable.cursor != null) {
            iterable.cursor.moveToNext();
            if (iterable.cursor.isAfterLast()) {
                iterable.cursor.close();
                next = false;
            } else {
                next = true;
            }
        } else {
            next = false;
        }
        return next;
    }

    @Override public void remove() {
        throw new UnsupportedOperationException();
    }

    public T getCursor() {
        return iterable.cursor;
    }
}
