/*
 * Stand-in for xUtils 2's RequestParams: the body parameters and content type of a request.
 */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
    String contentType;
    private List<NameValuePair> bodyParams;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void addBodyParameter(String name, String value) {
        if (bodyParams == null) {
            bodyParams = new ArrayList<NameValuePair>();
        }
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    /** Null: the app adds no headers. */
    public List<HeaderItem> getHeaders() {
        return null;
    }

    public List<NameValuePair> getbodyParams() {
        return bodyParams;
    }

    public static class HeaderItem {
        public Header header;
    }
}
