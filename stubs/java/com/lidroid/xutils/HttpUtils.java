/*
 * Stand-in for xUtils 2's HttpUtils (no registry serves that library): only the members that the
 * app calls. HttpHandler does the real HTTP work.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {
    private long currentExpiry = 0;

    /** How long an answer to a GET of this instance is reused, in milliseconds. */
    public void configCurrentHttpCacheExpiry(long currRequestExpiry) {
        currentExpiry = currRequestExpiry;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   RequestCallBack<T> callBack) {
        return new HttpHandler<T>(method, url, params, callBack, currentExpiry);
    }
}
