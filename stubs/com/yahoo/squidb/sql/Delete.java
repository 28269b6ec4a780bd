/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a DELETE on one table, of all rows or of those matching a condition.
 */
package com.yahoo.squidb.sql;

import java.util.Collections;
import java.util.List;

public class Delete extends TableStatement {

    private final Table table;
    private Criterion criterion;

    private Delete(Table table) {
        this.table = table;
    }

    public static Delete from(Table table) {
        return new Delete(table);
    }

    public Delete where(Criterion criterion) {
        this.criterion = criterion;
        return this;
    }

    /** Returns the SQL and adds the values for its placeholders to args. */
    public String toSql(List<Object> args) {
        if (criterion == null) {
            return "DELETE FROM " + table.getName();
        }
        Collections.addAll(args, criterion.args);
        return "DELETE FROM " + table.getName() + " WHERE " + criterion.sql;
    }
}
