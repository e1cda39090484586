/*
 * Stand-in for Android-PullToRefresh's PullToRefreshWebView: a pull reloads its WebView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        // No WebChromeClient is set here, so nothing in this stub ends the refresh when the reload
        // finishes; in Android-PullToRefresh the view's own WebChromeClient calls
        // onRefreshComplete at progress 100.
        return new WebView(context);
    }

    @Override
    protected void onRefresh(WebView refreshableView) {
        refreshableView.reload();
    }
}
