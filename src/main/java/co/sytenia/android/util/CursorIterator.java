package co.sytenia.android.util;

import android.database.Cursor;

import java.util.Iterator;

class CursorIterator<T extends Cursor> implements Iterator<T> {
    final CursorIterable<T> iterable;

    CursorIterator(final CursorIterable<T> iterable) {
        this.iterable = iterable;
    }

    /**
     * Moves to the next row and returns the same cursor object each time, positioned there. Read
     * it before calling next again.
     */
    @Override public T next() {
        iterable.cursor.moveToNext();
        return getCursor();
    }

    /**
     * hasNext does not move the cursor, so it may be called any number of times. The cursor is
     * closed once no row is left. A null cursor yields nothing.
     */
    @Override public boolean hasNext() {
        final boolean next;
        if (iterable.cursor != null && !iterable.cursor.isClosed()) {
            if (iterable.cursor.getPosition() + 1 >= iterable.cursor.getCount()) {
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
