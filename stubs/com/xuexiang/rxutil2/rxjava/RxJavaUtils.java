/*
 * Stand-in for RxUtil2 com.xuexiang.rxutil2.rxjava.RxJavaUtils (not served by any registry): runs
 * the RxUtil2 tasks on RxJava's io scheduler, and their UI step on AndroidSchedulers.mainThread().
 * As in RxUtil2, an exception thrown by a task is logged, not rethrown.
 */
package com.xuexiang.rxutil2.rxjava;

import android.util.Log;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class RxJavaUtils {
    private static final String TAG = "RxJavaUtils";

    private RxJavaUtils() {
    }

    /* doInIOThread on the io scheduler, then doInUIThread with its result on the main thread */
    public static <T, R> Disposable executeAsyncTask(final RxAsyncTask<T, R> rxTask) {
        return Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                final R result;
                try {
                    result = rxTask.doInIOThread(rxTask.getInData());
                } catch (Throwable t) {
                    Log.e(TAG, "doInIOThread failed", t);
                    return;
                }
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rxTask.doInUIThread(result);
                        } catch (Throwable t) {
                            Log.e(TAG, "doInUIThread failed", t);
                        }
                    }
                });
            }
        });
    }

    /* doInIOThread on the io scheduler */
    public static <T> Disposable executeRxIoTask(final RxIOTask<T> rxTask) {
        return Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    rxTask.doInIOThread(rxTask.getInData());
                } catch (Throwable t) {
                    Log.e(TAG, "doInIOThread failed", t);
                }
            }
        });
    }
}
