/*
 * Holds one shared static TaskListener, which starts as an empty anonymous implementation.
 */
package com.lorradex.threadpool;

import com.lorradex.annotation.ClassInfo;

/**
 * 监听器持有者
 */
@ClassInfo(data = {0, 1, 415, 36})
public class ListenerHolder {

    public static TaskListener listener = new TaskListener(){
    };
}
