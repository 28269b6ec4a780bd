/*
 * Stand-in for squidb (com.yahoo.squidb), written for this project from the app's calls:
 * a WHERE condition, kept as SQL with "?" placeholders and the values bound to them.
 */
package com.yahoo.squidb.sql;

public class Criterion {

    final String sql;
    final Object[] args;

    Criterion(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }
}
