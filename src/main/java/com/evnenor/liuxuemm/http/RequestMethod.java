/*
 * Sends form-encoded POST and GET requests and file uploads through xUtils, passing the library's
 * callbacks on to a LoadStatus listener. Each request's handler is stored in a RequestManager
 * under its API URL. POST and GET skip sending while the stored handler for that URL has neither
 * succeeded nor failed. Each callback removes the entry once its request finishes. Optionally, the
 * application-wide dialog is shown on start and dismissed on completion, and the application's
 * indicator receives the handler as its cancel listener.
 */
package com.evnenor.liuxuemm.http;

import android.app.Activity;

import com.evnenor.liuxuemm.appBase.EApplication;
import com.evnenor.liuxuemm.utils.DLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.NameValuePair;

public class RequestMethod
{
	/**
	 * One manager per instance, so duplicate-request suppression covers only calls made through
	 * this object.
	 */
	private RequestManager<String> mRequestManager = new RequestManager<String>();

	private EApplication mElfApp = null;
	private Activity mContext;

	public RequestMethod(Activity context)
	{
		// Requires the activity's Application to be an EApplication; otherwise this cast throws
		// ClassCastException.
		mElfApp = (EApplication) context.getApplication();
		mContext = context;
	}

	public RequestManager<String> getRequestManager()
	{
		return mRequestManager;
	}

	public EApplication getElfApp()
	{
		return mElfApp;
	}

	public void sendPost(final String api, final RequestParams params, final LoadStatus status, final boolean showDialog)
	{
		HttpHandler<String> map_handler = mRequestManager.getHttpHandler(api);
		// A stored handler in any state other than SUCCESS or FAILURE blocks a second send to the
		// same URL. The new call is then dropped silently, with no status callback.
		if ((map_handler != null) && (map_handler.getState() != HttpHandler.State.SUCCESS && map_handler.getState() != HttpHandler.State.FAILURE))
		{
			return;
		}
		// Overrides any content type already set on the params with a URL-encoded form.
		params.setContentType("application/x-www-form-urlencoded");
		HttpUtils http = new HttpUtils();
		HttpHandler<String> handler = http.send(HttpRequest.HttpMethod.POST, api, params, new RequestCallBack<String>()
		{
			@Override
			public void onStart()
			{
				DLog.e("onStart post request>>", "-------------------------------");
				DLog.i("api>>", api);
				printlnRequestInfo(params);
				DLog.e("onStart post request>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.showDialog();
				}
				status.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{
				// Not a percentage: current, a percent sign, then total are concatenated, so 512
				// of 2048 bytes gives "512%2048".
				status.onLoading("" + current + "%" + total);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Unregisters and cancels this URL's handler so that the next send for the same
				// API passes the duplicate check.
				mRequestManager.remove(api);
				DLog.e("onSuccess result>>", "-------------------------------");
				DLog.i("onSuccess result>>", responseInfo.result);
				DLog.e("onSuccess result>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				status.onSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg)
			{
				mRequestManager.remove(api);
				DLog.e("onFailure error>>", error.toString());
				DLog.e("onFailure error>>", msg);
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				// POST failures always report a fixed poor-network message to the listener; the
				// raw error and message only reach the log.
				status.onFailure("当前网络不佳");
			}

		});
		if (mElfApp.mIndicator != null)
		{
			// When the application has an indicator, this handler becomes its cancel listener.
			mElfApp.mIndicator.setOnCancelListener(handler);
		}
		// Stored after send returns; the guard at the top checks this entry on the next call for
		// the same API.
		mRequestManager.add(api, handler);

	}

	public void sendGet(final String api, final RequestParams params, final LoadStatus status, final boolean showDialog)
	{
		HttpHandler<String> map_handler = mRequestManager.getHttpHandler(api);
		if ((map_handler != null) && (map_handler.getState() != HttpHandler.State.SUCCESS && map_handler.getState() != HttpHandler.State.FAILURE))
		{
			return;
		}
		params.setContentType("application/x-www-form-urlencoded");
		HttpUtils http = new HttpUtils();
		// GET responses may be served from the xUtils HTTP cache for 10 seconds (10 * 1000 ms), so
		// an identical GET inside that window may not reach the server.
		http.configCurrentHttpCacheExpiry(10 * 1000);
		HttpHandler<String> handler = http.send(HttpRequest.HttpMethod.GET, api, params, new RequestCallBack<String>()
		{
			@Override
			public void onStart()
			{
				DLog.e("onStart get request>>", "-------------------------------");
				DLog.i("api>>", api);
				printlnRequestInfo(params);
				DLog.e("onStart get request>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.showDialog();
				}
				status.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{
				status.onLoading("" + current + "%" + total);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				mRequestManager.remove(api);
				DLog.e("onSuccess result>>", "-------------------------------");
				DLog.i("onSuccess result>>", responseInfo.result);
				DLog.e("onSuccess result>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				status.onSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg)
			{
				mRequestManager.remove(api);
				DLog.e("onFailure error>>", error.toString());
				DLog.e("onFailure error>>", msg);
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				// Unlike POST, GET passes the library's own failure message through to the
				// listener.
				status.onFailure(msg);
			}

		});
		if (mElfApp.mIndicator != null)
		{
			mElfApp.mIndicator.setOnCancelListener(handler);
		}
		mRequestManager.add(api, handler);

	}

	public void upLoadFile(final String api, final RequestParams params, final LoadStatus status, final boolean showDialog)
	{
		// Uploads have no duplicate check and keep the caller's content type. Several uploads to
		// one API can run at once, but only the latest handler stays in the manager.
		HttpUtils http = new HttpUtils();
		
		HttpHandler<String> handler = http.send(HttpRequest.HttpMethod.POST, api, params, new RequestCallBack<String>()
		{
			@Override
			public void onStart()
			{
				DLog.e("onStart post request>>", "-------------------------------");
				DLog.i("api>>", api);
				printlnRequestInfo(params);
				DLog.e("onStart post request>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.showDialog();
				}
				status.onStart();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{
				DLog.i("uploading>>", current + "/" + total);
				if (isUploading)
				{
					// Reports an integer percent only while uploading; 300 of 1200 bytes gives
					// 100*300/1200 = 25. Multiplying first keeps integer division from truncating
					// the result to 0.
					status.onLoading("" + 100 * current / total);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				mRequestManager.remove(api);
				DLog.e("onSuccess result>>", "-------------------------------");
				DLog.i("onSuccess result>>", responseInfo.result);
				DLog.e("onSuccess result>>", "-------------------------------");
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				status.onSuccess(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg)
			{
				mRequestManager.remove(api);
				DLog.e("onFailure error>>", error.toString());
				DLog.e("onFailure error>>", msg);
				if (showDialog)
				{
					mElfApp.dismissDialog();
				}
				status.onFailure(msg);
			}

		});
		if (mElfApp.mIndicator != null)
		{
			mElfApp.mIndicator.setOnCancelListener(handler);
		}
		mRequestManager.add(api, handler);
	}

	/**
	 * Logs header name:value pairs and body name=value pairs; a null header or body list is
	 * skipped.
	 */
	private void printlnRequestInfo(RequestParams params)
	{
		if (params.getHeaders() != null)
		{
			for (RequestParams.HeaderItem item : params.getHeaders())
			{
				DLog.i("-------header>>", item.header.getName() + ":" + item.header.getValue());
			}

		}
		List<NameValuePair> list = params.getbodyParams();
		if (list != null)
		{
			for (NameValuePair pair : list)
			{
				DLog.v("-------params>>", pair.getName() + "=" + pair.getValue());
			}
		}
	}
}
