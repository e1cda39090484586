/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (its apklib can't go on a Maven class path):
 * only the members that the app calls, plus setFreshEnable. A downward drag that starts with the
 * refreshable view at its top starts a refresh when refresh is allowed and none is running;
 * onRefreshComplete ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode { DISABLED, PULL_FROM_START }

    /** How far a drag must go down to refresh, in dp. */
    private static final int PULL_DISTANCE_DP = 64;

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mPullToRefreshEnabled = true;
    private boolean mFreshEnable = true;
    private boolean mRefreshing = false;
    private float mDownY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Refreshes the content of the refreshable view. */
    protected abstract void onRefresh(T refreshableView);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public void setPullToRefreshEnabled(boolean enable) {
        mPullToRefreshEnabled = enable;
    }

    public void setFreshEnable(boolean enable) {
        mFreshEnable = enable;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = mRefreshableView.getScrollY() == 0 ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean pulled = mDownY >= 0
                    && event.getY() - mDownY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            if (pulled && mMode != Mode.DISABLED && mPullToRefreshEnabled && mFreshEnable && !mRefreshing) {
                mRefreshing = true;
                onRefresh(mRefreshableView);
            }
            mDownY = -1;
        }
        return super.dispatchTouchEvent(event);
    }
}
