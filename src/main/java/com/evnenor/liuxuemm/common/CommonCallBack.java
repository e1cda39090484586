/*
 * Single-method callback that receives one value of type T.
 */
package com.evnenor.liuxuemm.common;

public interface CommonCallBack<T> {
    void callback(T t);
}
