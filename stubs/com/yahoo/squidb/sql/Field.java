/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a named column that builds the conditions the app uses. Values are bound, never spliced.
 */
package com.yahoo.squidb.sql;

import java.util.Collection;

public class Field<TYPE> {

    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Criterion eq(Object value) {
        return value == null ? new Criterion(name + " IS NULL") : new Criterion(name + " = ?", value);
    }

    public Criterion in(Collection<?> values) {
        StringBuilder sql = new StringBuilder(name).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        return new Criterion(sql.append(')').toString(), values.toArray());
    }

    public Criterion between(Object lower, Object upper) {
        return new Criterion(name + " BETWEEN ? AND ?", lower, upper);
    }

    public Criterion lte(Object value) {
        return new Criterion(name + " <= ?", value);
    }
}
