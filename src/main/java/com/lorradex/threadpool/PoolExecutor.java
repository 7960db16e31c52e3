/*
 * Declares the same public operations as java.util.concurrent.ThreadPoolExecutor: task submission,
 * shutdown and termination queries, live tuning of core and maximum sizes, keep-alive, thread
 * factory and rejection handler, counters, and queue access. Code written against this interface
 * can use those operations without naming a concrete executor class.
 */
package com.lorradex.threadpool;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public interface PoolExecutor {
    void execute(Runnable command);

    <T> Future<T> submit(Callable<T> task);

    <T> Future<T> submit(Runnable task, T result);

    Future<?> submit(Runnable task);

    void shutdown();

    List<Runnable> shutdownNow();

    boolean isShutdown();

    boolean isTerminating();

    boolean isTerminated();

    /**
     * InterruptedException is declared so an implementation may block the caller while it waits.
     */
    boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException;

    void setCorePoolSize(int corePoolSize);

    int getCorePoolSize();

    boolean prestartCoreThread();

    int prestartAllCoreThreads();

    boolean allowsCoreThreadTimeOut();

    void allowCoreThreadTimeOut(boolean value);

    void setMaximumPoolSize(int maximumPoolSize);

    int getMaximumPoolSize();

    void setKeepAliveTime(long time, TimeUnit unit);

    long getKeepAliveTime(TimeUnit unit);

    void setThreadFactory(ThreadFactory threadFactory);

    ThreadFactory getThreadFactory();

    void setRejectedExecutionHandler(RejectedExecutionHandler handler);

    RejectedExecutionHandler getRejectedExecutionHandler();

    long getTaskCount();

    int getActiveCount();

    int getPoolSize();

    long getCompletedTaskCount();

    int getLargestPoolSize();

    BlockingQueue<Runnable> getQueue();

    boolean remove(Runnable task);

    void purge();

    /**
     * Redeclaring toString adds no obligation, because every implementing object already inherits
     * one from Object.
     */
    String toString();
}
