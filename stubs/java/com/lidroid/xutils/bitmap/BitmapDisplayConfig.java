/*
 * Stand-in for xUtils 2's BitmapDisplayConfig: how a bitmap is shown; the app sets nothing on it.
 */
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
