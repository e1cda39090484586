package com.evnenor.liuxuemm.pool;

/**
 * Pool contract: acquire takes an object out, release hands one back for reuse.
 */
public interface ObjectPool<O> {
    /**
     * acquire a Object
     */
    O acquire();

    /**
     * release a Object
     */
    void release(O object);

    /**
     * max size
     */
    void setMaxPoolSize(int maxPoolSize);

    /**
     * max size
     */
    int getMaxPoolSize();
}
