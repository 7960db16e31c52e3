/*
 * Builds one shared thread pool and exposes the callback scheduler taken from TaskExecutorConfig.
 * Both are reached through the static instance created when the class loads.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasksimpl.TaskExecutorConfig;
import worker.CallbackScheduler;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final CallbackScheduler callbackScheduler = TaskExecutorConfig.instance.callbackScheduler;
    public final ThreadPoolExecutor executor;

    public TaskExecutors() {
        TaskExecutorConfig config = TaskExecutorConfig.instance;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        int corePoolSize = TaskExecutorConfig.corePoolSize;
        int maxPoolSize = TaskExecutorConfig.maxPoolSize;
        // With an unbounded LinkedBlockingQueue, extra work waits in the queue instead of adding
        // threads beyond corePoolSize.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, timeUnit, queue);
        // Idle threads, core ones included, end after one second, so the pool can shrink to no
        // threads at all.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
    }
}
