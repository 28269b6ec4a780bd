/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a SELECT with optional columns, table and condition. Values stay bound arguments.
 */
package com.yahoo.squidb.sql;

import java.util.Collections;
import java.util.List;

public class Query {

    private final Field<?>[] fields;
    private Table table;
    private Criterion criterion;

    private Query(Field<?>[] fields) {
        this.fields = fields;
    }

    /** No fields selects every column. */
    public static Query select(Field<?>... fields) {
        return new Query(fields);
    }

    public Query from(Table table) {
        this.table = table;
        return this;
    }

    public Query where(Criterion criterion) {
        this.criterion = criterion;
        return this;
    }

    public Table getTable() {
        return table;
    }

    public Field<?>[] getFields() {
        return fields;
    }

    /** Returns the SQL and adds the values for its placeholders to args. */
    public String toSql(List<Object> args) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (fields.length == 0) {
            sql.append('*');
        }
        for (int i = 0; i < fields.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(fields[i].getName());
        }
        sql.append(" FROM ").append(table.getName());
        if (criterion != null) {
            sql.append(" WHERE ").append(criterion.sql);
            Collections.addAll(args, criterion.args);
        }
        return sql.toString();
    }
}
