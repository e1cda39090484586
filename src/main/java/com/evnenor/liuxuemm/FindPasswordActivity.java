/*
 * Shows the password-recovery page in an embedded WebView rather than a native form. initView
 * inflates the layout, sets up the WebView (JavaScript, caching, no saved form data or passwords)
 * and loads the page. It then builds the shared header, whose left text closes the screen.
 */
package com.evnenor.liuxuemm;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.appBase.Config;
import com.evnenor.liuxuemm.common.CommonHeader;
import com.evnenor.liuxuemm.http.APIConstants;

public class FindPasswordActivity extends BaseActivity {
	CommonHeader mHeader;
	WebView wv;
	String pageUrl = APIConstants.FINDPASSWORD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_findpassword);
		wv = (WebView) findViewById(R.id.wv_find);
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true); // 支持缩放
		// Pinch zoom stays supported while the on-screen zoom buttons are hidden.
		webSettings.setBuiltInZoomControls(false);
		// 设置文本编码
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓冲的模式
		// 设置缓存的路径，
		webSettings.setAppCachePath(getBaseActivity().getCacheDir()
				.getAbsolutePath() + Config.WEBCACHEPATH);// 设置 Application Caches
													// 缓存目录
		webSettings.setDatabasePath(getBaseActivity().getCacheDir()
				.getAbsolutePath() + Config.WEBCACHEPATH);// 设置缓存的路径
		// 启用 Application Caches 缓存机制
		webSettings.setAppCacheEnabled(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		wv.loadUrl(pageUrl);
		// Returning true reports the request as handled, since view.loadUrl has already started it
		// in this same view.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 设置在webView中点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
				view.loadUrl(url);
				return true;
			}
		});

		// The header's own click callback is left empty; the back action is wired directly on
		// h_left_tv below.
		mHeader = new CommonHeader(this, new CommonHeader.HeaderOnClick() {
			@Override
			public void onClick(View v) {
			}
		});
		mHeader.h_center_tv.setText("找回密码");

		mHeader.h_right_bt.setVisibility(View.GONE);

		mHeader.h_left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
