package com.lorradex.threadpool;

/**
 * 线程钩子接口
 */
public interface ThreadHook {

}
