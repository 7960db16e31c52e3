/*
 * Shared holder for a scheduled executor and a running flag, which ByteGrid.restartExecutor
 * resets.
 */
package app.upload;

import java.util.concurrent.ScheduledExecutorService;

/** 单例类，用于存储线程池和是否运行的状态 */
public final class ExecutorState {
    public static ExecutorState instance;
    public ScheduledExecutorService executor;
    public boolean running;
}
