/*
 * Stand-in for xUtils 2's Selector: the entity type to read and its condition.
 */
package com.lidroid.xutils.db.sqlite;

public class Selector {
    public final Class<?> entityType;
    public WhereBuilder whereBuilder;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    /**
     * xUtils's Selector has no clause or args; its toString gives the whole SELECT.
     */
    public String clause() {
        return whereBuilder == null ? null : whereBuilder.clause;
    }

    public String[] args() {
        return whereBuilder == null ? null : whereBuilder.args;
    }
}
