package com.lorradex.threadpool;

/**
 * 任务监听器
 */
public interface TaskListener {
}
