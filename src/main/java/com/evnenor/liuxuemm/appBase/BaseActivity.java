/*
 * Base activity that wires each screen into the shared application object and a request helper,
 * then forwards network calls to that helper. onCreate builds the RequestMethod, takes the
 * EApplication from it, registers the activity there, measures the screen and only then calls the
 * subclass's initView. onDestroy reverses this: it unregisters the activity, clears the request
 * queue, dismisses any dialog and drops the helper. It also offers a small key-to-string network
 * cache stored in the database through DBManager.
 */
package com.evnenor.liuxuemm.appBase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.evnenor.liuxuemm.LoginActivity;
import com.evnenor.liuxuemm.R;
import com.evnenor.liuxuemm.db.DBManager;
import com.evnenor.liuxuemm.db.NetCacheBean;
import com.evnenor.liuxuemm.http.LoadStatus;
import com.evnenor.liuxuemm.http.RequestMethod;
import com.evnenor.liuxuemm.utils.DLog;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;

/***
 * 
 * Activity基类
 * 
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * APP 全局对象
     */
    public EApplication mElfApp = null;

    /**
     * 请求管理对象
     */
    public RequestMethod mRequestMethod = null;

    /**
     * 界面初始化
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ---------------------------------------------------------------

        mRequestMethod = new RequestMethod(this);

        // 全局APP
        mElfApp = mRequestMethod.getElfApp();

        // 将activity加入到EApplication，统一管理（和关闭）
        mElfApp.pushActivity(this);

        // ---------------------------------------------------------------

        // 获取屏幕宽高
        ScreenInfo.initScreen(this);

        // initView runs last, so subclasses can already use mRequestMethod, mElfApp and the screen
        // size while building their views.
        initView();

        DLog.d(getClass().getSimpleName(), "onCreate");
    }

    @Override
    protected void onResume() {
        DLog.d(getClass().getSimpleName(), "onResume");
        super.onResume();
    }

    /**
     * 弹出消息提示
     * 
     */
    public void showToast(String mes) {
        Toast.makeText(this, mes, Toast.LENGTH_SHORT).show();
    }

    /**
     * 代替findViewById
     * 
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The cast is unchecked: the type comes from the caller's assignment, a mismatch fails
        // there with ClassCastException, and an unknown id gives null.
        return (T) findViewById(viewId);
    }

    public BaseActivity getBaseActivity() {
        return BaseActivity.this;
    }

    /**
     * activity跳转
     * 
     * @param activity
     * @param bundle
     */
    public void toActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, activity);
        // A null bundle is allowed and just starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        DLog.d(getClass().getSimpleName(), "onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        DLog.d(getClass().getSimpleName(), "onDestroy");

        // 销毁activity
        mElfApp.popActivity(this);

        // Logs how many activities the application still tracks after this one is removed.
        DLog.d(".mActivityStack.size", "" + mElfApp.mActivityStack.size());

        /**
         * 清除请求队列的所有请求体，释放资源
         */
        mRequestMethod.getRequestManager().clean();

        // 防止进度条出现无法释放
        mElfApp.dismissDialog();

        // From here on the send and upload methods would throw NullPointerException, so they must
        // not be called after onDestroy.
        mRequestMethod = null;

        super.onDestroy();
    }

    /**
     * post方式 异步请求 带返回机制
     * 
     * @param api
     * @param p
     * @param l
     * @param dialog
     */
    public void sendPost(String api, RequestParams p, LoadStatus l, boolean dialog) {
        // Pure delegation; sendGet and upLoadFile below follow the same pattern with the same four
        // arguments.
        mRequestMethod.sendPost(api, p, l, dialog);
    }

    /**
     * get方式 异步请求 带返回机制
     * 
     * @param api
     * @param p
     * @param l
     * @param dialog
     */
    public void sendGet(String api, RequestParams p, LoadStatus l, boolean dialog) {
        mRequestMethod.sendGet(api, p, l, dialog);
    }

    /**
     * 文件上传
     *
     * @param api
     * @param p
     * @param l
     * @param dialog
     */
    public void upLoadFile(String api, RequestParams p, LoadStatus l, boolean dialog) {
        mRequestMethod.upLoadFile(api, p, l, dialog);
    }
    /**
     * sessionKey 失效，或账号在其它地方登录
     */
    public void sessionKeyInvalid() {
        // The toast is shown first, then every tracked activity is finished, then the login screen
        // is started from this activity with the extra "back" set to true.
        showToast(getResources().getString(R.string.login_invalid));
        // 关闭app，清空所有activity
        mElfApp.finishApplication();
        //返回登录页
        Bundle b=new Bundle();
        b.putBoolean("back", true);
        toActivity(LoginActivity.class,b);
    }

    /**
     * 获取网络缓存
     *
     * @param k
     * @param f
     */
    public void getNetCache(String k, LoadStatus f) {
        NetCacheBean b = null;
        try {
            // Looks up the first cached row whose key equals k.
            b = DBManager.get(this).findFirst(Selector.from(NetCacheBean.class).where("key", "=", k));
            if (b != null && b.content != null) {
                // The callback runs synchronously and only on a hit with non-null content; on a
                // miss or a database error it is never called, so callers must not wait on it.
                f.onSuccess(b.content);
            }
        } catch (DbException e) {
            // Database errors are only printed, never passed to the callback.
            e.printStackTrace();
        }
    }

    /**
     * 保存网络缓存
     *
     * @param k
     * @param c
     */
    public void setNetCache(String k, String c) {
        NetCacheBean b = new NetCacheBean();
        b.key = k;
        b.content = c;
        try {
            // Deleting before saving keeps at most one row per key; if the save then fails, the
            // old entry is already gone.
            DBManager.get(this).delete(NetCacheBean.class, WhereBuilder.b("key", "=", k));
            DBManager.get(this).save(b);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
