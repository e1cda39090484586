/*
 * Lazily creates one shared DbUtils handle on "fan.db", with transactions and debug output
 * enabled, and returns it on later calls.
 */
package com.evnenor.liuxuemm.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DBManager {
    private static DbUtils db;

    public static DbUtils get(Context contextParam) {
        if (db == null) {
            db = DbUtils.create(contextParam, "fan.db");
            db.configAllowTransaction(true);
            db.configDebug(true);
        }

        return db;
    }
}
