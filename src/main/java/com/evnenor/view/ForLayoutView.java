/*
 * Inflates the layout once, with no parent, and returns that same view on each getView.
 */
package com.evnenor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 由布局文件生成View
 */
public class ForLayoutView {
    private View mView;

    public ForLayoutView(Context context, int layoutId) {
        mView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View getView() {
        return mView;
    }
}
