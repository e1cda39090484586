/*
 * Stand-in for xUtils 2's HttpException: a request that failed.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String detailMessage) {
        super(detailMessage);
    }
}
