/*
 * xUtils entity row storing a string key with its content text.
 */
package com.evnenor.liuxuemm.db;

import com.lidroid.xutils.db.annotation.Column;

public class NetCacheBean extends EntityBase {
    @Column(column = "key")
    public String key;
    @Column(column = "content")
    public String content;
}
