package app.thread;

import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;
import com.xuexiang.rxutil2.rxjava.task.RxIOTask;

/**
 * Runs RxUtil2 tasks: doInIOThread on an IO thread, and for async tasks doInUIThread on the main thread.
 */
public class ThreadUtils {

    public static <T> void execute(RxIOTask<T> task) {
        RxJavaUtils.executeRxIoTask(task);
    }

    public static <T, R> void execute(RxAsyncTask<T, R> task) {
        RxJavaUtils.executeAsyncTask(task);
    }

    public static <T> void runInBackground(RxIOTask<T> task) {
        execute(task);
    }

    public static <T, R> void runInBackground(RxAsyncTask<T, R> task) {
        execute(task);
    }
}
