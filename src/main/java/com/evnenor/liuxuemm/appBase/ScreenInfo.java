/*
 * Keeps the screen width in pixels in a static field, which stays 0 until initScreen runs.
 */
package com.evnenor.liuxuemm.appBase;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public class ScreenInfo {
    public static int screenWidth;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
    }
}
