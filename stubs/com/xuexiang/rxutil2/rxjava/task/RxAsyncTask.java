/*
 * Stand-in for RxUtil2 com.xuexiang.rxutil2.rxjava.task.RxAsyncTask (not served by any registry):
 * doInIOThread runs on RxJava's io scheduler, then doInUIThread gets its result (null included)
 * on the main thread (see RxJavaUtils.executeAsyncTask).
 */
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxAsyncTask<T, R> {
    private T inData;

    public RxAsyncTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract R doInIOThread(T t);

    public abstract void doInUIThread(R r);
}
