/*
 * Stand-in for com.xiaomi.push.af, the Xiaomi push SDK's job scheduler (ScheduledJobManager, short
 * name from R8; not served): runs one-shot and periodic jobs on one background thread.
 */
package com.xiaomi.push;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class af {
    private static af instance;

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "mipush-jobs");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized af a(Context context) {
        if (instance == null) {
            instance = new af();
        }
        return instance;
    }

    /** Runs the job once, in the background. */
    public boolean a(Runnable job) {
        executor.execute(job);
        return true;
    }

    /** Runs the job every periodSeconds, the first time after delaySeconds. */
    public void a(Runnable job, int periodSeconds, int delaySeconds) {
        executor.scheduleAtFixedRate(job, delaySeconds, Math.max(1, periodSeconds), TimeUnit.SECONDS);
    }
}
