/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a cursor over query results that reads columns by their Property.
 */
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.yahoo.squidb.sql.Field;
import com.yahoo.squidb.sql.Property;

public class SquidCursor<TYPE extends AbstractModel> extends CursorWrapper {

    /** The selected columns, which readPropertiesFromCursor reads. */
    final Field<?>[] fields;

    SquidCursor(Cursor cursor, Field<?>[] fields) {
        super(cursor);
        this.fields = fields;
    }

    /** The property's value in the current row; null for a NULL cell. */
    public <P> P get(Property<P> property) {
        int column = getColumnIndexOrThrow(property.getName());
        return isNull(column) ? null : property.read(this, column);
    }
}
