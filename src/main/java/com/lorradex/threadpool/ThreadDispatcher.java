/*
 * Static entry points that forward work to the ThreadCenter singleton's pools: the default pool
 * (the priority pool unless useCorePool is set), the priority pool, the core pool and the
 * scheduler. The static enabled flag is switched off by ThreadCenter.setClosed(true) and read by
 * ThreadCenter.isMonitoring.
 */
package com.lorradex.threadpool;

import com.lorradex.annotation.ClassInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程调度器
 * 封装 ThreadCenter 提供更简洁的线程池调用接口
 */
@ClassInfo(data = {0, 1, 415, 115})
public class ThreadDispatcher extends ListenerHolder {
    // Read once at class initialisation; ThreadCenter copies it to size its core pool.
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static boolean enabled = true;
    public static ThreadHook threadHook;
    public static int keepAliveSeconds = 120;


    public static boolean isEnabled() {
        return enabled;
    }

    public static ScheduledExecutorService getScheduler() {
        return ThreadCenter.INSTANCE.getScheduledPool();
    }

    public static ExecutorService getDefaultExecutor() {
        return ThreadCenter.INSTANCE.getDefaultPool();
    }

    public static void setThreadHook(ThreadHook threadHook) {
        ThreadDispatcher.threadHook = threadHook;
    }

    public static void runTask(PriorityRunnable runnable) {
        // The task goes to whatever pool getDefaultPool returns at call time, so toggling
        // useCorePool redirects later tasks.
        getDefaultExecutor().execute(runnable);
    }

    public static ThreadPoolExecutor getPriorityPool(){
        return ThreadCenter.INSTANCE.getPriorityPool();
    }

    public static ExecutorService getExecutor(){
        return getDefaultExecutor();
    }

    public static void runPriority(PriorityRunnable runnable) {
        getPriorityPool().execute(runnable);
    }

    public static void runDefault(PriorityRunnable runnable) {
        ThreadCenter.INSTANCE.getDefaultPool().execute(runnable);
    }

    public static void runWithPriority(PriorityRunnable runnable, int priority) {
        // The priority is set before execute because a priority queue places a task when it is
        // inserted and does not re-sort it afterwards.
        runnable.setPriority(priority);
        ThreadCenter.INSTANCE.getDefaultPool().execute(runnable);
    }

    public static void runCore(PriorityRunnable runnable) {
        ThreadCenter.INSTANCE.getCorePool().execute(runnable);
    }

    public static void runPrioritized(PriorityRunnable runnable, int priority) {
        // Same steps as runWithPriority.
        runnable.setPriority(priority);
        ThreadCenter.INSTANCE.getDefaultPool().execute(runnable);
    }

    public static void runUrgent(PriorityRunnable runnable) {
        // Sets the highest thread priority value, 10, and always uses the core pool regardless of
        // useCorePool.
        runnable.setPriority(Thread.MAX_PRIORITY);
        ThreadCenter.INSTANCE.getCorePool().execute(runnable);
    }

    public static void setEnabled(boolean enabled) {
        ThreadDispatcher.enabled = enabled;
    }

    public static void setKeepAliveSeconds(int keepAliveSeconds) {
        ThreadDispatcher.keepAliveSeconds = keepAliveSeconds;
    }


}
