/*
 * Stand-in for RxUtil2 com.xuexiang.rxutil2.rxjava.task.RxIOTask (not served by any registry): a
 * task whose doInIOThread runs on RxJava's io scheduler (see RxJavaUtils.executeRxIoTask).
 */
package com.xuexiang.rxutil2.rxjava.task;

public abstract class RxIOTask<T> {
    private T inData;

    public RxIOTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public abstract Void doInIOThread(T t);
}
