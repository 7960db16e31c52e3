/*
 * Wraps a Callable as a FutureTask that orders itself by priority, so a queue sorted by natural
 * order hands out higher priorities first.
 */
package com.lorradex.threadpool;

import com.lorradex.annotation.ClassInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

@ClassInfo(data = {0, 1, 415, 68})
public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    public int priority;
    public int sequence;

    @Override
    public int compareTo(Object other) {
        return this.compareWith((PriorityFutureTask) other);
    }

    // Numeric order is reversed: with priorities 8 and 3, the task with 8 compares as -1 and sorts
    // ahead, and equal priorities give 0.
    public int compareWith(PriorityFutureTask other) {
        if (this.getPriority() < other.getPriority()) {
            return 1;
        } else {
            return this.getPriority() > other.getPriority() ? -1 : 0;
        }
    }

    public int getPriority() {
        return this.priority;
    }

    public PriorityFutureTask(Callable<V> callable, int priority, int sequence) {
        super(callable);
        // A priority of -1 becomes the default 5.
        int finalPriority = priority == -1 ? 5 : priority;
        this.priority = finalPriority;
        this.sequence = sequence;
    }
}
