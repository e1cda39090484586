/*
 * Base fragment that passes request posting and toasts to its host activity. These calls need the
 * fragment attached to a BaseActivity host.
 */
package com.evnenor.liuxuemm.frament;

import android.support.v4.app.Fragment;

import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.http.LoadStatus;
import com.lidroid.xutils.http.RequestParams;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void sendPost(String api, RequestParams p, LoadStatus l, boolean dialog) {
        getBaseActivity().sendPost(api, p, l, dialog);
    }

    public void showToast(String mes) {
        getBaseActivity().showToast(mes);
    }
}
