/*
 * Generic callback whose failure method takes the same type T as the success method.
 */
package com.evnenor.liuxuemm.appBase;

public interface RequestCallback<T> {
    void onSuccess(T t);

    void onFailure(T e);
}
