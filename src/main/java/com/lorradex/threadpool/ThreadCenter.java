/*
 * Process-wide singleton that holds thread pool settings and three lazily built executors: a core
 * pool, a priority pool backed by a PriorityBlockingQueue, and a one-thread scheduler. Each pool
 * getter uses double-checked locking on a volatile field, so the first caller builds the pool from
 * the settings current at that moment and later callers share it. The size and keep-alive setters
 * store the value and also push it into the live pools, creating them if needed. The replacement
 * setters ignore null or same-instance arguments and hand the displaced pool off.
 */
package com.lorradex.threadpool;

import com.lorradex.thread.DefaultRejectHandler;
import com.lorradex.queue.StatisticsCollector;
import com.lorradex.queue.StringTransform;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;
import com.lorradex.executor.CustomThreadPool;
import com.lorradex.executor.PriorityThreadPool;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@ClassInfo(data = {0, 1, 415, 131})
public class ThreadCenter {
    public int coreSize;
    public long keepAliveMs = 5000L;
    public int maxSize;
    public boolean metricsEnabled;
    public long priorityKeepAliveMs = 20000L;
    public long pollInterval;
    public boolean active = true;
    // The field is volatile so that a thread which sees a non-null pool in the unlocked check also
    // sees it fully constructed.
    public volatile ThreadPoolExecutor corePool;
    public boolean debug;
    public volatile ScheduledExecutorService scheduledPool;
    public StringTransform poolListener;
    public volatile boolean closed;
    public long shutdownTimeout;
    public volatile boolean useCorePool;
    public int flags;
    public StatisticsCollector statsCollector;
    public long statsInterval;
    public volatile boolean autoStart;
    public volatile boolean running;
    public volatile boolean coreTimeout;
    public volatile boolean sampleEnabled;
    public volatile ThreadPoolExecutor priorityPool;
    public long queueDelay;
    public boolean tracing;
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    // This creates both pools if they do not exist yet. ThreadPoolExecutor rejects a maximum below
    // its current core size with IllegalArgumentException, and by then the field has already been
    // updated, so lower the core size first when shrinking both.
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        getPriorityPool().setMaximumPoolSize(maxSize);
        getCorePool().setMaximumPoolSize(maxSize);
    }

    // This also creates both pools if needed. When growing both sizes, raise the maximum first so
    // the core size never exceeds it.
    public void setCoreSize(int coreSize) {
        this.coreSize = coreSize;
        getPriorityPool().setCorePoolSize(coreSize);
        getCorePool().setCorePoolSize(coreSize);
    }

    public void setPriorityPool(ThreadPoolExecutor pool) {
        if (pool == null) {
            return;
        }
        ThreadPoolExecutor oldPool = priorityPool;
        this.priorityPool = pool;
        // The previous pool must be a PriorityThreadPool, or the cast below throws
        // ClassCastException after the new pool is already installed.
        if (oldPool != null && oldPool != pool) {
            ((PriorityThreadPool) oldPool).release();
            PoolReplacer.replace(pool, oldPool);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean close) {
        if (close) {
            // This runs while closed is still false, because setCoreTimeout returns early once
            // closed; in the other order, core threads would keep timing out. Turning the
            // dispatcher off also makes isMonitoring report false.
            setCoreTimeout(false);
            ThreadDispatcher.setEnabled(false);
        }
        this.closed = close;
    }


    public void setPoolListener(StringTransform listener) {
        this.poolListener = listener;
    }

    public StringTransform getPoolListener() {
        return this.poolListener;
    }

    public void setCorePool(ThreadPoolExecutor pool) {
        if (pool == null) {
            return;
        }
        ThreadPoolExecutor oldPool = corePool;
        corePool = pool;
        if (oldPool != null && oldPool != pool) {
            PoolReplacer.replace(pool, oldPool);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setShutdownTimeout(long timeout) {
        this.shutdownTimeout = timeout;
    }

    public void setStatsInterval(long interval) {
        this.statsInterval = interval;
    }

    public void setMetricsEnabled(boolean enabled) {
        this.metricsEnabled = enabled;
    }

    public long getShutdownTimeout() {
        return shutdownTimeout;
    }

    public void setQueueDelay(long delayMs) {
        this.queueDelay = delayMs;
    }

    public long getStatsInterval() {
        return statsInterval;
    }

    public void setScheduledPool(ScheduledExecutorService pool) {
        if (pool == null) {
            return;
        }
        ScheduledExecutorService oldPool = scheduledPool;
        this.scheduledPool = pool;
        if (oldPool != null && oldPool != pool) {
            // A task on the new scheduler shuts the old one down 5000 ms later, which gives its
            // queued work time to run; shutdown still lets previously submitted tasks execute, and
            // any exception is only logged.
            this.scheduledPool.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        oldPool.shutdown();
                    } catch (Exception e) {
                        Logger2.error("ThreadCenter", e);
                    }
                }
            }, 5000L, TimeUnit.MILLISECONDS);
        }
    }

    // Only the core pool is updated, and it is created if needed, while the priority pool keeps
    // priorityKeepAliveMs. ThreadPoolExecutor refuses a negative value, and refuses 0 while core
    // timeout is on.
    public void setKeepAlive(long milliseconds) {
        keepAliveMs = milliseconds;
        getCorePool().setKeepAliveTime(milliseconds, TimeUnit.MILLISECONDS);
    }

    public int getCoreSize() {
        return coreSize;
    }

    public boolean isMetricsEnabled() {
        return metricsEnabled;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public ThreadPoolExecutor getCorePool() {
        if (corePool == null) {
            synchronized (this) {
                if (corePool == null) {
                    corePool = new CustomThreadPool(
                            coreSize,
                            maxSize,
                            keepAliveMs,
                            TimeUnit.MILLISECONDS,
                            new NamedThreadFactory(Thread.MAX_PRIORITY,"") {
                                // Overriding createThread makes these plain Thread objects instead
                                // of NamedThread, while the name, non-daemon status and priority
                                // 10 still come from newThread.
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable command, String name) {
                                    return new Thread(group, command, name);
                                }
                            }
                    );
                    // The flag is copied only when the pool is created; later changes go through
                    // setCoreTimeout. Throwable is caught because ThreadPoolExecutor throws
                    // IllegalArgumentException when core timeout is enabled with a keep-alive of 0
                    // or less, and the pool is returned anyway.
                    if (coreTimeout) {
                        try {
                            corePool.allowCoreThreadTimeOut(true);
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                }
            }
        }
        return corePool;
    }

    public ThreadPoolExecutor getPriorityPool() {
        if (priorityPool == null) {
            synchronized (this) {
                if (priorityPool == null) {
                    // This pool uses the longer priorityKeepAliveMs, and this class never enables
                    // core timeout on it. Its PriorityBlockingQueue orders elements by compareTo,
                    // so PriorityRunnable tasks with a higher priority come out first.
                    priorityPool = new PriorityThreadPool(
                            coreSize,
                            maxSize,
                            priorityKeepAliveMs,
                            TimeUnit.MILLISECONDS,
                            new PriorityBlockingQueue<>(),
                            new NamedThreadFactory(Thread.MAX_PRIORITY,"") {
                                @Override
                                public Thread createThread(ThreadGroup group, Runnable command, String name) {
                                    return new Thread(group, command, name);
                                }
                            }
                    );
                }
            }
        }
        return priorityPool;
    }

    public StatisticsCollector getStatistics() {
        if (statsCollector == null) {
            statsCollector = new StatisticsCollector();
        }
        return statsCollector;
    }

    public long getQueueDelay() {
        return queueDelay;
    }

    public ScheduledExecutorService getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (this) {
                if (scheduledPool == null) {
                    // A single core thread runs every scheduled task. Because this factory sets
                    // neither daemon status nor priority, each thread inherits both from the
                    // thread that creates it.
                    scheduledPool = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, ThreadCenter.this.debug ? "" : "");
                        }
                    }, DefaultRejectHandler.INSTANCE);
                }
            }
        }
        return scheduledPool;
    }

    public long getPollInterval() {
        return pollInterval;
    }

    public void setDebug(boolean enabled) {
        this.debug = enabled;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }


    public void setCoreTimeout(boolean on) {
        // Once closed, the setting can no longer change. If the core pool does not exist yet, only
        // the field changes, and getCorePool applies it when the pool is created.
        if (closed) {
            return;
        }
        if (corePool != null) {
            corePool.allowCoreThreadTimeOut(on);
        }
        this.coreTimeout = on;
    }

    public void setAutoStart(boolean on) {
        this.autoStart = on;
    }

    public boolean isMonitoring() {
        // True only when this instance's monitoring flag and the dispatcher's static enabled flag
        // are both set.
        return monitoring && ThreadDispatcher.isEnabled();
    }

    public boolean hasFlag(int flag) {
        // Every bit of flag must be set: with flags 0b0110, hasFlag(0b0010) is true and
        // hasFlag(0b0011) is false, and hasFlag(0) is always true.
        return (flags & flag) == flag;
    }

    public ThreadPoolExecutor getDefaultPool() {
        if (useCorePool) {
            return getCorePool();
        } else {
            return getPriorityPool();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUseCorePool(boolean bool) {
        this.useCorePool = bool;
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public boolean isTracing() {
        return this.tracing;
    }

    public void setTracing(boolean enabled) {
        this.tracing = enabled;
    }

    private ThreadCenter() {
        enabled = true;
        keepAliveMs = 5000L;
        priorityKeepAliveMs = 20000L;
        autoStart = true;
        ready = true;
        pollInterval = 100L;
        queueDelay = 50L;
        statsInterval = 1000L;
        shutdownTimeout = 3000L;
        metricsEnabled = false;
        monitoring = true;
        tracing = true;
        sampleEnabled = true;
        active = true;
        coreTimeout = true;
        // Math.min caps the core size at 4, so 8 processors give 4 and 2 give 2.
        coreSize = Math.min(cpuCount, 4);
        maxSize = 50;
    }


    // This must stay above INSTANCE. The value is computed at run time, so static fields
    // initialise in textual order, and if INSTANCE came first the constructor would read 0 and set
    // coreSize to 0.
    public static final int cpuCount = ThreadDispatcher.cpuCount;
    public static final ThreadCenter INSTANCE = new ThreadCenter();
    public volatile boolean enabled;
    public volatile boolean monitoring;
}
