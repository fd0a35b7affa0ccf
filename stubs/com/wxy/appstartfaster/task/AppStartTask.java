/*
 * Stand-in for AppStartFaster com.wxy.appstartfaster.task.AppStartTask (not served by any
 * registry): one start-up task. AppStartTaskDispatcher runs it on a background thread, or on the
 * main thread when isRunOnMainThread() says so, after the tasks of the classes it depends on.
 */
package com.wxy.appstartfaster.task;

import java.util.List;

public abstract class AppStartTask {

    public abstract void run();

    public abstract boolean isRunOnMainThread();

    /* classes of the tasks that must finish before this one runs; null for none */
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        return null;
    }
}
