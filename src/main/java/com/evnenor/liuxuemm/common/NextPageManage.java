/*
 * Paging state: a next-page flag starting at 0, a current page starting at 1, and the rows
 * collected so far.
 */
package com.evnenor.liuxuemm.common;

import java.util.ArrayList;
import java.util.List;

public class NextPageManage<T> {
    public int hasNextPage = 0;
    public int curPage = 1;
    public List<T> dataList = new ArrayList<T>();
}
