/*
 * Base class for named tasks with a mutable priority, ordered so that a higher priority comes
 * first under natural ordering, as in a PriorityBlockingQueue.
 */
package com.lorradex.threadpool;

import com.lorradex.annotation.ClassInfo;

/**
 * 优先级可执行任务
 */
@ClassInfo(data = {0, 1, 415, 60})
public abstract class PriorityRunnable implements Comparable<PriorityRunnable>, Runnable {
    public int mPriority;
    public String name;

    @Override
    public int compareTo(PriorityRunnable priorityRunnable) {
        if (this.getPriority() < priorityRunnable.getPriority()) {
            return 1;
        } else {
            return this.getPriority() >= priorityRunnable.getPriority() ? -1 : 0;
        }
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return this.mPriority;
    }

    public PriorityRunnable(String name) {
        this.mPriority = 5;
        this.name = name;
    }

    public PriorityRunnable(String name, int priority) {
        // A priority of 0 is replaced by the default 5, and any other value, negatives included,
        // is kept.
        this.mPriority = 0;
        int finalPriority = 5;
        if (priority != 0) {
            finalPriority = priority;
        }
        this.mPriority = finalPriority;
        this.name = name;
    }

    // No range check is made here; set the priority before queueing, because a priority queue does
    // not reorder an element that is already inside it.
    public void setPriority(int priority) {
        this.mPriority = priority;
    }
}
