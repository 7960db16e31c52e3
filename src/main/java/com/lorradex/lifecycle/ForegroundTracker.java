/*
 * Tracks whether the app has any started activity by counting activity start and stop callbacks,
 * and keeps a weak handle to the most recently resumed activity. It only acts once registered as
 * the Application's activity lifecycle callbacks. A start clears the shared background flag and
 * notifies the listener. A stop that brings the count to zero sets the flag and reports
 * background.
 */
package com.lorradex.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorradex.annotation.ClassInfo;

import java.lang.ref.WeakReference;

@ClassInfo(value = {0,1,1706,35})
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount = 0;
    // Held weakly so the tracker does not keep a finished activity alive; after collection
    // getResumedActivity returns null.
    public volatile WeakReference<Activity> resumedActivity;
    // Static, so every tracker instance shares it; it stays false until some stop brings a count
    // to zero.
    public static volatile boolean inBackground;
    public ForegroundListener listener;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public Activity getResumedActivity() {
        if (resumedActivity == null)
            return null;
        else
            return resumedActivity.get();
    }

    public Boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // onForeground fires on every start, so a second activity starting while one is visible
        // reports foreground again.
        startedCount++;
        inBackground = false;
        if(listener != null) listener.onForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: A starts (1), B starts (2), A stops (1, no event), B stops (0, background
        // reported).
        startedCount--;
        if(startedCount == 0){
            inBackground = true;
            if(listener != null) listener.onBackground();
        }
    }

    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }
}
