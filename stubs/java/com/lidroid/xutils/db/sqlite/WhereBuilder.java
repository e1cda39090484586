/*
 * Stand-in for xUtils 2's WhereBuilder: one condition, its value bound as a parameter.
 */
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {
    final String clause;
    final String[] args;

    private WhereBuilder(String columnName, String op, Object value) {
        clause = "\"" + columnName + "\" " + op + " ?";
        args = new String[]{String.valueOf(value)};
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder(columnName, op, value);
    }
}
