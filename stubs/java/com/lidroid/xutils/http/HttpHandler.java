/*
 * Stand-in for xUtils 2's HttpHandler: one request, sent through java.net.HttpURLConnection on a
 * background thread. Every callback runs on the main thread, after send has returned; none runs
 * after cancel(). A GET answer is reused for the expiry that HttpUtils was configured with.
 */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;

public class HttpHandler<T> {
    public enum State { WAITING, STARTED, FAILURE, CANCELLED, SUCCESS }

    /** Address of a GET -> {time in ms until which it is reused, answer}. */
    private static final Map<String, Object[]> GET_ANSWERS = new HashMap<String, Object[]>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestCallBack<T> callBack;
    private volatile State state = State.WAITING;

    public HttpHandler(final HttpRequest.HttpMethod method, String url, RequestParams params,
                       RequestCallBack<T> callBack, final long expiry) {
        this.callBack = callBack;
        final String form = encode(params);
        final String address = method == HttpRequest.HttpMethod.GET && !form.isEmpty() ? url + "?" + form : url;
        final String contentType = params.contentType;
        post(() -> {
            state = State.STARTED;
            this.callBack.onStart();
        });
        new Thread(() -> load(method, address, form, contentType, expiry)).start();
    }

    public State getState() {
        return state;
    }

    /**
     * This only marks the handler cancelled so that later callbacks are dropped. The background
     * request runs on and a GET answer is still cached, whereas xUtils 2 also aborts the request
     * and calls onCancelled.
     */
    public void cancel() {
        state = State.CANCELLED;
    }

    private void load(HttpRequest.HttpMethod method, String address, String form, String contentType, long expiry) {
        try {
            String answer = null;
            synchronized (GET_ANSWERS) {
                Object[] kept = GET_ANSWERS.get(address);
                if (method == HttpRequest.HttpMethod.GET && kept != null && (Long) kept[0] > System.currentTimeMillis()) {
                    answer = (String) kept[1];
                }
            }
            if (answer == null) {
                answer = request(method, address, form, contentType);
                // GET answers are kept only for a positive expiry, and the stub's HttpUtils starts
                // at 0, whereas xUtils 2 keeps them for 60 seconds by default.
                if (method == HttpRequest.HttpMethod.GET && expiry > 0) {
                    synchronized (GET_ANSWERS) {
                        GET_ANSWERS.put(address, new Object[]{System.currentTimeMillis() + expiry, answer});
                    }
                }
            }
            @SuppressWarnings("unchecked")
            final ResponseInfo<T> info = new ResponseInfo<T>((T) answer);
            post(() -> {
                state = State.SUCCESS;
                callBack.onSuccess(info);
            });
        } catch (IOException e) {
            final HttpException error = new HttpException(e.toString());
            post(() -> {
                state = State.FAILURE;
                callBack.onFailure(error, error.getMessage());
            });
        }
    }

    private String request(HttpRequest.HttpMethod method, String address, String form, String contentType)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod(method.name());
        if (method == HttpRequest.HttpMethod.POST) {
            final byte[] body = form.getBytes(StandardCharsets.UTF_8);
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type",
                    contentType != null ? contentType : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                for (int written = 0; written < body.length; ) {
                    int n = Math.min(4096, body.length - written);
                    out.write(body, written, n);
                    written += n;
                    final long current = written;
                    post(() -> callBack.onLoading(body.length, current, true));
                }
            }
        }
        int code = connection.getResponseCode();
        if (code >= 300) {
            throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        final long total = answer.size();
        post(() -> callBack.onLoading(total, total, false));
        return answer.toString("UTF-8");
    }

    private static String encode(RequestParams params) {
        StringBuilder form = new StringBuilder();
        if (params.getbodyParams() != null) {
            for (NameValuePair pair : params.getbodyParams()) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(pair.getName(), StandardCharsets.UTF_8));
                if (pair.getValue() != null) {
                    form.append('=').append(URLEncoder.encode(pair.getValue(), StandardCharsets.UTF_8));
                }
            }
        }
        return form.toString();
    }

    /** Runs a callback on the main thread unless the request has been cancelled by then. */
    private void post(final Runnable callback) {
        mainHandler.post(() -> {
            if (state != State.CANCELLED) {
                callback.run();
            }
        });
    }
}
