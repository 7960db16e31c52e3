/*
 * Builds pool threads whose names are a fixed prefix plus a running counter. Each thread is forced
 * to be non-daemon and gets the factory's priority, clamped into 1 to 10. newThread gets the
 * thread from the overridable createThread hook, so a subclass can change the thread type and
 * still keep the naming and priority rules.
 */
package com.lorradex.threadpool;

import app.camera.CameraSurfaceHelper;
import com.lorradex.thread.NamedThread;
import com.lorradex.annotation.ClassInfo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@ClassInfo(data = {0, 1, 415, 119})
public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public int priority;
    public final ThreadGroup group;
    public final String namePrefix;

    public Thread createThread(ThreadGroup threadGroup, Runnable runnable, String name) {
        return new NamedThread(threadGroup, runnable, name);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter starts at 1, so the first thread is prefix_1 and the second is prefix_2.
        String threadName = this.namePrefix + "_" + this.threadCounter.getAndIncrement();
        Thread thread = this.createThread(this.group, runnable, threadName);
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        // The clamp writes back into the field, so a factory built with 15 uses 10 for every later
        // thread, and one built with 0 uses 1.
        if (this.priority > 10) {
            this.priority = 10;
        }

        if (this.priority <= 0) {
            this.priority = 1;
        }

        thread.setPriority(this.priority);
        return thread;
    }

    public NamedThreadFactory(String name) {
        this(5, name);
    }

    public NamedThreadFactory(int priority, String name) {
        this.threadCounter = new AtomicInteger(1);
        this.priority = priority;
        this.group = new ThreadGroup(CameraSurfaceHelper.concatStrings("", name));
        this.namePrefix = CameraSurfaceHelper.appendStringPair(new StringBuilder(""),
            ThreadCenter.INSTANCE.isDebug() ? "" : "", name);
    }
}
