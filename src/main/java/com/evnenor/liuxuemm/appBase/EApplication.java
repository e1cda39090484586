/*
 * Keeps a stack of live activities and one progress dialog bound to one of them. Pushing an
 * activity builds a new dialog for it. Popping the dialog's owner rebuilds the dialog for the
 * activity then on top, or clears it when the stack is empty. showDialog and dismissDialog act
 * only when the dialog's showing state differs. Cancelling the dialog removes its request handler
 * from the owning activity's request manager.
 */
package com.evnenor.liuxuemm.appBase;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;

import com.evnenor.liuxuemm.R;
import com.lidroid.xutils.http.HttpHandler;

import java.util.Stack;

/**
 * APP 全局对象：管理所有activity和请求进度框
 */
public class EApplication extends Application {

    public Stack<Activity> mActivityStack = new Stack<Activity>();

    /**
     * 当前activity的请求进度框
     */
    public Indicator mIndicator = null;

    public void pushActivity(Activity activity) {
        mActivityStack.push(activity);
        mIndicator = new Indicator(activity);
    }

    public void popActivity(Activity activity) {
        mActivityStack.remove(activity);
        // Only removing the dialog's owner rebuilds it; popping any other activity keeps the
        // current dialog.
        if (mIndicator != null && mIndicator.getOwnerActivity() == activity) {
            mIndicator = mActivityStack.isEmpty() ? null : new Indicator(mActivityStack.peek());
        }
    }

    /**
     * 关闭所有activity
     */
    public void finishApplication() {
        // Activities are finished here but left on the stack; they leave it only through
        // popActivity.
        for (Activity activity : mActivityStack) {
            activity.finish();
        }
    }

    public void showDialog() {
        if (mIndicator != null && !mIndicator.isShowing()) {
            mIndicator.show();
        }
    }

    public void dismissDialog() {
        if (mIndicator != null && mIndicator.isShowing()) {
            mIndicator.dismiss();
        }
    }

    /**
     * 进度框：用户取消时，同时从所属activity的RequestManager中移除并取消它所显示的请求
     */
    public static class Indicator extends Dialog {

        public Indicator(Activity activity) {
            super(activity, R.style.indicator_dialog);
            setOwnerActivity(activity);
            setContentView(R.layout.prodialog_default);
            // Touches outside do not cancel the dialog, so cancelling comes from the back key,
            // which runs the listener set below.
            setCanceledOnTouchOutside(false);
        }

        public void setOnCancelListener(final HttpHandler<String> handler) {
            // getOwnerActivity is cast to BaseActivity, so the owner must be a BaseActivity by the
            // time the dialog is cancelled.
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ((BaseActivity) getOwnerActivity()).mRequestMethod.getRequestManager().remove(handler);
                }
            });
        }
    }
}
