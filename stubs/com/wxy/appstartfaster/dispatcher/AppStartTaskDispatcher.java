/*
 * Stand-in for AppStartFaster com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher (not served
 * by any registry): runs the start-up tasks it is given, in dependency order. Background tasks go
 * to RxJava's io scheduler, main-thread tasks run on the thread that calls start(); each task first
 * waits for the given tasks of the classes it depends on. await() blocks until the background tasks
 * have finished or the wait time-out (default 10 s) has passed.
 */
package com.wxy.appstartfaster.dispatcher;

import android.content.Context;
import android.util.Log;

import com.wxy.appstartfaster.task.AppStartTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

public class AppStartTaskDispatcher {
    private static final String TAG = "AppStartTask";
    private static final long WAITING_TIME = 10000;

    private static volatile AppStartTaskDispatcher instance;

    private Context context;
    private boolean showLog;
    private long allTaskWaitTimeOut;
    private final List<AppStartTask> startTaskList = new ArrayList<>();
    private CountDownLatch backgroundLatch;

    private AppStartTaskDispatcher() {
    }

    public static AppStartTaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (AppStartTaskDispatcher.class) {
                if (instance == null) {
                    instance = new AppStartTaskDispatcher();
                }
            }
        }
        return instance;
    }

    public AppStartTaskDispatcher setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public AppStartTaskDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public AppStartTaskDispatcher setAllTaskWaitTimeOut(long allTaskWaitTimeOut) {
        this.allTaskWaitTimeOut = allTaskWaitTimeOut;
        return this;
    }

    public AppStartTaskDispatcher addAppStartTask(AppStartTask appStartTask) {
        if (appStartTask == null) {
            throw new RuntimeException("addAppStartTask(): appStartTask is null");
        }
        startTaskList.add(appStartTask);
        return this;
    }

    /* dispatches the tasks added since the last start() */
    public AppStartTaskDispatcher start() {
        List<AppStartTask> sorted = sortByDependencies(startTaskList);
        startTaskList.clear();

        // one latch per task class, counted down once for each given task of that class
        final Map<Class<?>, CountDownLatch> finished = new HashMap<>();
        Map<Class<?>, Integer> counts = new HashMap<>();
        for (AppStartTask task : sorted) {
            Integer n = counts.get(task.getClass());
            counts.put(task.getClass(), n == null ? 1 : n + 1);
        }
        for (Map.Entry<Class<?>, Integer> e : counts.entrySet()) {
            finished.put(e.getKey(), new CountDownLatch(e.getValue()));
        }

        List<AppStartTask> mainThreadTasks = new ArrayList<>();
        int backgroundCount = 0;
        for (AppStartTask task : sorted) {
            if (task.isRunOnMainThread()) {
                mainThreadTasks.add(task);
            } else {
                backgroundCount++;
            }
        }
        final CountDownLatch latch = new CountDownLatch(backgroundCount);
        backgroundLatch = latch;
        // background tasks first, so that a main-thread task cannot hold them up
        for (final AppStartTask task : sorted) {
            if (!task.isRunOnMainThread()) {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runTask(task, finished);
                        } finally {
                            latch.countDown();
                        }
                    }
                });
            }
        }
        for (AppStartTask task : mainThreadTasks) {
            runTask(task, finished);
        }
        return this;
    }

    public void await() {
        if (backgroundLatch == null) {
            throw new RuntimeException("start() must be called before await()");
        }
        long timeOut = allTaskWaitTimeOut == 0 ? WAITING_TIME : allTaskWaitTimeOut;
        try {
            backgroundLatch.await(timeOut, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void runTask(AppStartTask task, Map<Class<?>, CountDownLatch> finished) {
        try {
            List<Class<? extends AppStartTask>> depends = task.getDependsTaskList();
            if (depends != null) {
                for (Class<? extends AppStartTask> depend : depends) {
                    CountDownLatch dependLatch = finished.get(depend);
                    if (dependLatch != null) {
                        dependLatch.await();
                    }
                }
            }
            long startTime = System.currentTimeMillis();
            task.run();
            if (showLog) {
                Log.i(TAG, task.getClass().getSimpleName() + " ran in "
                        + (System.currentTimeMillis() - startTime) + " ms on " + Thread.currentThread().getName());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            finished.get(task.getClass()).countDown();
        }
    }

    /* topological order: every task after the given tasks it depends on */
    private static List<AppStartTask> sortByDependencies(List<AppStartTask> tasks) {
        List<AppStartTask> sorted = new ArrayList<>();
        List<AppStartTask> remaining = new ArrayList<>(tasks);
        while (!remaining.isEmpty()) {
            boolean progress = false;
            for (int i = 0; i < remaining.size(); i++) {
                AppStartTask task = remaining.get(i);
                if (!waitsForAny(task, remaining)) {
                    sorted.add(task);
                    remaining.remove(i);
                    i--;
                    progress = true;
                }
            }
            if (!progress) {
                throw new RuntimeException("AppStartTask dependencies form a cycle: " + remaining);
            }
        }
        return sorted;
    }

    private static boolean waitsForAny(AppStartTask task, List<AppStartTask> others) {
        List<Class<? extends AppStartTask>> depends = task.getDependsTaskList();
        if (depends == null) {
            return false;
        }
        for (AppStartTask other : others) {
            if (other != task && depends.contains(other.getClass())) {
                return true;
            }
        }
        return false;
    }
}
