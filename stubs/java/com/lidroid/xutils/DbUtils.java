/*
 * Stand-in for xUtils 2's DbUtils: real SQLite through android.database.sqlite, one table an entity
 * class, made from its @Column fields (text values), every value bound as a parameter.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase database;
    private boolean allowTransaction = false;
    private boolean debug = false;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public void configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
    }

    public void configDebug(boolean debug) {
        this.debug = debug;
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        try {
            String table = createTable(selector.entityType);
            try (Cursor cursor = database.query(table, null, selector.clause(), selector.args(), null, null, null, "1")) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                Object entity = selector.entityType.getDeclaredConstructor().newInstance();
                for (Field field : columns(selector.entityType)) {
                    // Every column is read as a string and set straight onto the field, so only
                    // String fields load in this stub; xUtils 2 converts each column to its
                    // field's type.
                    field.set(entity, cursor.getString(cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).column())));
                }
                return (T) entity;
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        Selector selector = Selector.from(entityType);
        selector.whereBuilder = whereBuilder;
        write(entityType, null, selector);
    }

    public void save(Object entity) throws DbException {
        write(entity.getClass(), entity, null);
    }

    /** Inserts the entity, or deletes the rows that the selector picks. */
    private void write(Class<?> entityType, Object entity, Selector selector) throws DbException {
        try {
            String table = createTable(entityType);
            if (allowTransaction) {
                database.beginTransaction();
            }
            try {
                if (entity != null) {
                    ContentValues values = new ContentValues();
                    for (Field field : columns(entityType)) {
                        Object value = field.get(entity);
                        values.put(field.getAnnotation(Column.class).column(), value == null ? null : value.toString());
                    }
                    database.insertOrThrow(table, null, values);
                } else {
                    database.delete(table, selector.clause(), selector.args());
                }
                if (allowTransaction) {
                    database.setTransactionSuccessful();
                }
            } finally {
                if (allowTransaction) {
                    database.endTransaction();
                }
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    private String createTable(Class<?> entityType) {
        String table = entityType.getName().replace('.', '_');
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
        List<Field> fields = columns(entityType);
        for (int i = 0; i < fields.size(); i++) {
            // Every column is TEXT and no id key column is added, unlike xUtils 2, which types
            // columns by field and gives each table an id primary key.
            sql.append(i > 0 ? ", \"" : "\"").append(fields.get(i).getAnnotation(Column.class).column()).append("\" TEXT");
        }
        sql.append(")");
        if (debug) {
            Log.d("DbUtils", sql.toString());
        }
        database.execSQL(sql.toString());
        return table;
    }

    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> type = entityType; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
