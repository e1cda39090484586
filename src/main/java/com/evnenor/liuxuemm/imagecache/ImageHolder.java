/*
 * Holds the text view in which an image load shows its progress.
 */
package com.evnenor.liuxuemm.imagecache;

import android.widget.TextView;

public class ImageHolder {
    public TextView downloadProgressTV;
}
