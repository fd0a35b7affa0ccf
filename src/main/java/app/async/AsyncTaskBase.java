package app.async;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

/**
 * An RxUtil2 async task whose UI-thread step is named onResult: doInIOThread runs on an IO thread,
 * onResult gets its result on the main thread (run it with app.thread.ThreadUtils.execute).
 */
public abstract class AsyncTaskBase<T, R> extends RxAsyncTask<T, R> {

    public AsyncTaskBase(T inData) {
        super(inData);
    }

    public abstract void onResult(R result);

    @Override
    public void doInUIThread(R result) {
        onResult(result);
    }
}
