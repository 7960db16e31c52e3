/*
 * Listens to activity lifecycle events for the whole application. It hands each resumed activity's
 * decor view to DecorViewProcessor and forwards start and stop events to a shared SessionMonitor.
 * getInstance creates the single tracker lazily and registers it with the Application once.
 * getSessionId then delegates to the monitor.
 */
package com.lorradex.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.pangle.annotations.ForbidWrapParam;

@ClassInfo(values = {0, 1, 1195, 39})
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    // Volatile so the double-checked locking in getInstance never publishes a partly constructed
    // tracker to another thread.
    public static volatile ActivityLifecycleTracker instance;
    public final SessionMonitor monitor;

    private ActivityLifecycleTracker(Application application) {
        monitor = SessionMonitor.getInstance(application);
    }


    // Only the first call's application is used and registered; later calls return the existing
    // tracker whatever they pass.
    public static ActivityLifecycleTracker getInstance(Application application) {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker(application);
                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    // Removes the callbacks but leaves instance set, so a later getInstance returns it without
    // registering again.
    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@ForbidWrapParam Activity activity) {

    }

    @Override
    public void onActivityPaused(@ForbidWrapParam Activity activity) {

    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        // onActivityPostResumed is delivered only on API 29 and later, so this branch and the
        // below-29 branch in onActivityResumed process each resume exactly once on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                DecorViewProcessor.process(decorView);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (Build.VERSION.SDK_INT < 29) {
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                DecorViewProcessor.process(decorView);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(@ForbidWrapParam Activity activity) {
        // The null checks cover a SessionMonitor.getInstance call that returned null; start and
        // stop then do nothing.
        if (monitor != null) {
            monitor.onStart(activity);
        }
    }

    @Override
    public void onActivityStopped(@ForbidWrapParam Activity activity) {
        if (monitor != null) {
            monitor.onStop(activity);
        }
    }

    // Returns null when there is no monitor; otherwise passes all four arguments through
    // unchanged.
    public String getSessionId(String tag, long captureTimeMills, int mode, boolean forceStart) {
        if (monitor != null) {
            return monitor.getSessionId(tag, captureTimeMills, mode, forceStart);
        }
        return null;
    }
}
