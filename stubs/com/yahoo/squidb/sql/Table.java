/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a table of one model class, with its columns.
 */
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

public class Table {

    private final Class<? extends TableModel> modelClass;
    private final Property<?>[] properties;
    private final String name;
    private Property.LongProperty idProperty;

    /**
     * The array is kept, not copied: the models fill it after the table is built. The database
     * name is not used; each SquidDatabase lists its own tables.
     */
    public Table(Class<? extends TableModel> modelClass, Property<?>[] properties, String name, String databaseName) {
        this.modelClass = modelClass;
        this.properties = properties;
        this.name = name;
    }

    public void setIdProperty(Property.LongProperty idProperty) {
        this.idProperty = idProperty;
    }

    public final String getName() {
        return name;
    }

    public Class<? extends TableModel> getModelClass() {
        return modelClass;
    }

    public Property<?>[] getProperties() {
        return properties;
    }

    /** The id column first, then every other declared column with its SQL type. */
    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        if (idProperty != null) {
            sql.append(idProperty.getColumnSql());
        }
        for (Property<?> property : properties) {
            if (property == idProperty) {
                continue;
            }
            if (sql.charAt(sql.length() - 1) != '(') {
                sql.append(", ");
            }
            sql.append(property.getColumnSql());
        }
        return sql.append(')').toString();
    }
}
