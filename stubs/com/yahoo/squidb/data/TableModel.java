/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a model stored as one row of a table, identified by its id column.
 */
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property;

public abstract class TableModel extends AbstractModel {

    public abstract Property.LongProperty getIdProperty();

    /** The row id, or 0 while the model has not been stored. */
    public long getId() {
        Long id = get(getIdProperty());
        return id == null ? 0 : id;
    }

    public TableModel setId(long id) {
        getIdProperty().put(values, id);
        setValues.remove(getIdProperty().getName());
        return this;
    }
}
