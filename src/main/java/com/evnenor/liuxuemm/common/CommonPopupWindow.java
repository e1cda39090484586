/*
 * Inflates a layout once and wraps it in a lazily built, focusable PopupWindow that fills the
 * parent's height.
 */
package com.evnenor.liuxuemm.common;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CommonPopupWindow {
    private View contentView;
    private PopupWindow mPopupWindow;

    public CommonPopupWindow(Activity context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's root layout parameters are not applied; the
        // popup's size comes from getPopupWindow instead.
        contentView = inflater.inflate(layoutId, null);
    }

    public PopupWindow getPopupWindow(int width) {
        // The window is created on the first call only, so the width passed to later calls is
        // ignored.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable is set so the focusable popup can be dismissed by touching
            // outside it or pressing back.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
        }
        return mPopupWindow;
    }

    public View getContentView() {
        return contentView;
    }
}
