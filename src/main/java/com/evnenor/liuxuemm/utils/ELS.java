/*
 * Stores strings in the private preferences file els. Each getInstance call wraps a new handle on
 * that same file, and a missing key reads as null.
 */
package com.evnenor.liuxuemm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（SharedPreferences）
 */
public class ELS {
    private SharedPreferences mPreferences;

    private ELS(Context context) {
        mPreferences = context.getSharedPreferences("els", Context.MODE_PRIVATE);
    }

    public static ELS getInstance(Context context) {
        return new ELS(context);
    }

    public String getStringData(String key) {
        return mPreferences.getString(key, null);
    }

    public void saveStringData(String key, String value) {
        // commit writes before returning, so the next read sees the value.
        mPreferences.edit().putString(key, value).commit();
    }
}
