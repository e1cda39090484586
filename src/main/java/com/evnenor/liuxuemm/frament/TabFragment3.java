/*
 * Shows the page returned by GETMESSAGE in a pull-to-refresh WebView and keeps a list of loaded
 * URLs for back navigation. It inflates the same fragment_tab2 layout and looks up the same
 * refresh_wb2 and progressBar2 ids as TabFragment2, so changes to that layout reach both.
 * onActivityCreated configures the WebView. onStart or becoming visible calls onReload, which
 * resets loadUrls and then reloads pageUrl or fetches it through getMessageUrl. Followed links are
 * appended to loadUrls, and onBack reloads earlier entries from it.
 */
package com.evnenor.liuxuemm.frament;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evnenor.liuxuemm.R;
import com.evnenor.liuxuemm.analysis.JSONParser;
import com.evnenor.liuxuemm.analysis.bean.StateAnalysis;
import com.evnenor.liuxuemm.analysis.bean.UrlBean;
import com.evnenor.liuxuemm.appBase.Config;
import com.evnenor.liuxuemm.http.APIConstants;
import com.evnenor.liuxuemm.http.LoadStatus;
import com.evnenor.liuxuemm.utils.DLog;
import com.evnenor.liuxuemm.utils.ELS;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TabFragment3 extends BaseFragment {
    private View view;
    public PullToRefreshWebView pullToRefreshWebView;
    WebView wv;
    ProgressBar progressBar1;
    String mUrl = null;
    /**
     * The first url of the last successful response. Once it is set, onReload loads it directly
     * instead of calling the server.
     */
    String pageUrl = null;
    String title;
    /**
     * URLs loaded since the last onReload, in load order. The list is null until the first
     * onReload, which onStart runs before any page loads.
     */
    List<String> loadUrls;
    /**
     * Starts false by default and is set in onCreateView; setUserVisibleHint reloads only once it
     * is true.
     */
    protected boolean isCreate;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tab2, container, false);
        isCreate = true;
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreate) {
            onReload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the history to the start page on every start.
        onReload();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    protected void initView() {
        pullToRefreshWebView = (PullToRefreshWebView) view.findViewById(R.id.refresh_wb2);
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        wv = pullToRefreshWebView.getRefreshableView();
        progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar2);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.getSettings().setAppCachePath(getActivity().getCacheDir().getAbsolutePath() + Config.WEBCACHEPATH);
        wv.getSettings().setDatabasePath(getActivity().getCacheDir().getAbsolutePath() + Config.WEBCACHEPATH);
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setSaveFormData(false);
        wv.getSettings().setSavePassword(false);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar1.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);

            }


        });

        wv.setWebViewClient(new WebViewClient() {

            // Loads each followed link here and appends it to loadUrls; returning true stops the
            // WebView from loading it again. Loads started by wv.loadUrl, such as the one in
            // onBack, do not pass through this callback.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mUrl = url;
                wv.loadUrl(url);
                loadUrls.add(url);
                DLog.d("url", "url:" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                progressBar1.setVisibility(View.VISIBLE);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar1.setVisibility(View.GONE);
                // Ends the pull-to-refresh state once the page finishes loading.
                pullToRefreshWebView.onRefreshComplete();

                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * POSTs the saved session_key to GETMESSAGE and parses the reply as a UrlBean list. Only state
     * 0 sets pageUrl to the first entry's url, loads it and records it in loadUrls. Other states,
     * a null state or a failure (which only shows a toast) load nothing.
     */
    public void getMessageUrl() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("session_key", ELS.getInstance(getBaseActivity()).getStringData("session_key"));
        sendPost(APIConstants.GETMESSAGE, params, new LoadStatus() {

            @Override
            public void onStart() {
            }


            @Override
            public void onLoading(String percent) {
            }

            @Override
            public void onSuccess(String result) {
                JSONParser<UrlBean> parser = new JSONParser<UrlBean>(UrlBean.class, new TypeToken<ArrayList<UrlBean>>() {
                }.getType(), result);
                StateAnalysis stateAnalysis = parser.getState(getBaseActivity());
                if (stateAnalysis != null) {
                    if (stateAnalysis.getState() == 0) {
                        ArrayList<UrlBean> urls = parser.doParseToList();
                        pageUrl = urls.get(0).url;
                        wv.loadUrl(pageUrl);
                        loadUrls.add(pageUrl);
                    }
                }


            }

            @Override
            public void onFailure(String msg) {
                showToast("网络异常，请稍后再试");

            }
        }, true);
    }

    /**
     * Needs two or more entries. The start page alone gives false; the start page plus one
     * followed link gives true.
     */
    public boolean canBack() {
        boolean flag = false;
        if (loadUrls.size() > 1) {
            flag = true;
        }
        return flag;
    }

    /**
     * With [A, B] it removes B by index and loads A, leaving [A], after which canBack returns
     * false. This needs at least two entries, which canBack guarantees.
     */
    public void onBack() {
        // drop the current page and reload the one before it
        loadUrls.remove(loadUrls.size() - 1);
        wv.loadUrl(loadUrls.get(loadUrls.size() - 1));
    }

    /**
     * Creates the list on the first call and clears it on later calls. An empty pageUrl makes
     * getMessageUrl fetch and record the page asynchronously; otherwise pageUrl is recorded as the
     * only entry and loaded.
     */
    public void onReload() {

        if (loadUrls == null) {
            loadUrls = new ArrayList<String>(0);
        } else {
            loadUrls.clear();
        }

        if (TextUtils.isEmpty(pageUrl)) {
            getMessageUrl();
        } else {
            loadUrls.add(pageUrl);
            wv.loadUrl(pageUrl);
        }

    }


}
