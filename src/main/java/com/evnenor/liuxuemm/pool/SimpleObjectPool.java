/*
 * A first-in, first-out pool: release appends to the tail and acquire takes from the head, each
 * under the instance lock. A max size of 0 means no limit, and then the same object can be pooled
 * twice. With a limit, a full pool drops the released object and an object already pooled is not
 * added again.
 */
package com.evnenor.liuxuemm.pool;

import java.util.LinkedList;

/**
 * 使用LinkedList作为池的容器
 * @param <O>
 */
public class SimpleObjectPool<O> implements ObjectPool<O> {
    private LinkedList<O> mLinkedList = new LinkedList<O>();
    private int mMaxPoolSize = 0;

    public SimpleObjectPool(int maxsize){
        mMaxPoolSize = maxsize;
    }

    @Override
    public O acquire() {
        synchronized (this){
            // Returns null when the pool is empty, as poll does.
            return mLinkedList!=null ? mLinkedList.poll() : null;
        }
    }

    @Override
    public void release(O object) {
        synchronized (this) {
            if(mMaxPoolSize == 0){
                mLinkedList.add(object);
            }else if(mLinkedList.size() < mMaxPoolSize){
                if(!mLinkedList.contains(object))
                    mLinkedList.add(object);
            }
        }
    }

    @Override
    public void setMaxPoolSize(int maxPoolSize) {
        synchronized (this){
            // A negative limit skips trimming and then blocks every release, since the size is
            // never below it.
            if(maxPoolSize>0){
                // Removes items from the head until the pool fits the new limit.
                while(mLinkedList.size()>maxPoolSize){
                    mLinkedList.poll();
                }
            }
            mMaxPoolSize = maxPoolSize;
        }
    }

    @Override
    public int getMaxPoolSize() {

        return mMaxPoolSize;
    }
}
