/*
 * Callback that receives paging state on success, or a signal with no data when the request fails.
 */
package com.evnenor.liuxuemm.common;

public interface PageDataCallBack<T> {
    void pageData(NextPageManage<T> nextPageManage);

    //请求失败
    void requestFailure();
}
