/*
 * Stand-in for xUtils 2's BitmapUtils: the app only creates it, with the folder of its disk cache.
 */
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    public BitmapUtils(Context context, String diskCachePath) {
    }
}
