/*
 * Tracks whether the app is in the foreground by watching activity lifecycle events on the
 * Application passed to init, and tells registered ForegroundCallback objects about each switch.
 * The single instance comes from the nested holder, and init registers lifecycleCallbacks once.
 * Those callbacks update activityCount, paused and state. Foreground callbacks run when an
 * activity starts or resumes with none recorded, and background callbacks run when the recorded
 * activity stops. Call init before relying on isForeground, since an unknown state is resolved
 * lazily from the process name.
 */
package com.lorradex.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.lorradex.meta.ClassInfo;
import com.lorradex.support.ProcessUtils;
import com.lorradex.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@ClassInfo(data = {0, 1, 1630, 35})
public class ActivityTracker {

    public interface ForegroundCallback {
        @MainThread
        void onForeground();
        @MainThread
        void onBackground();
    }

    public interface TrackerListener {

    }

    @ClassInfo(data = {0, 1, 1630, 472})
    public static class InstanceHolder {
        public final static ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    // Guarded by synchronizing on the list itself; notifiers copy it first so callbacks run
    // without the lock held and may add or remove themselves.
    public final List<ForegroundCallback> callbacks = new ArrayList<>();
    // -1: not yet known, 0: background, 1: foreground
    public volatile int state = -1;
    // Holds the last started activity weakly, so the tracker does not keep it from being
    // garbage-collected.
    public WeakReference<Activity> activityRef;
    public Application application;
    public TrackerListener listener;

    // hash code of the activity currently in front, 0 when none
    public int activityCount;
    public volatile boolean paused = false;

    private ActivityTracker() {}

    public boolean isForeground() {
        // Reads the volatile state once into a local so the check and the return use the same
        // value.
        int currentState = state;
        if(currentState == -1) {
            // An unknown state is settled by process: the main process (package name equals
            // process name) counts as foreground. If init has not run, application is null, so 0
            // is cached and stays until a lifecycle switch overwrites it.
            currentState = isMainProcess() ? 1 : 0;
            state = currentState;
        }
        return currentState == 1;
    }

    public boolean isForegroundVisible() {
        // paused is set by onActivityPaused and cleared on the next start, resume or stop, so this
        // is false while the front activity is paused.
        return isForeground() && !paused;
    }

    private boolean isMainProcess() {
        try {
            Context app = application;
            if(app == null) return false;
            app.getSystemService(Context.ACTIVITY_SERVICE);
            return TextUtils.equals(app.getPackageName(), ProcessUtils.getProcessName(app));
        }catch(Throwable e) {
            Logger2.log(e);
        }

        return false;
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void removeCallback(ForegroundCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public void init(Context context) {
        // Only an Application is accepted, so an Activity context is ignored. The unsynchronized
        // check skips the lock in the common case, and the repeat inside the lock makes two racing
        // threads register the callbacks only once.
        if(application != null || !(context instanceof Application)) {
            return;
        }

        synchronized (this) {
            if(application == null) {
                application = (Application) context;
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }

    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    public void addCallback(ForegroundCallback callback) {
        if(callback == null) {
            return;
        }

        synchronized (callbacks) {
            // Duplicates are ignored, so each callback is notified at most once per switch.
            if(!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }


    }

    private Object[] snapshotCallbacks() {
        Object[] objects = null;
        synchronized (callbacks) {
            int size = callbacks.size();
            if (size > 0) {
                // Returns null rather than an empty array when nothing is registered, letting
                // notifiers return early.
                objects = callbacks.toArray();
            }
        }
        return objects;
    }

    private void notifyForegroundCallbacks() {
        // state is updated before callbacks run, so a callback that calls isForeground sees the
        // new value.
        state = 1;
        Object[] objects = snapshotCallbacks();
        if(objects == null)  {
            return;
        }
        for(Object callback : objects) {
            ((ForegroundCallback) callback).onForeground();
        }
    }

    private void notifyBackgroundCallbacks() {
        state = 0;
        Object[] objects = snapshotCallbacks();
        if(objects == null)  {
            return;
        }
        for(Object callback : objects) {
            ((ForegroundCallback) callback).onBackground();
        }
    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityRef = new WeakReference<>(activity);
            // Example: with activityCount 0, starting activity A records A's hash and notifies
            // foreground; starting B while A is still recorded just replaces the hash with B's and
            // notifies nothing.
            int count = activityCount;
            activityCount = activity != null ? activity.hashCode() : count;
            paused = false;
            if(count == 0) {
                notifyForegroundCallbacks();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming with nothing recorded also enters the foreground, mirroring
            // onActivityStarted.
            int count = activityCount;
            paused = false;
            activityCount = activity != null ? activity.hashCode() : count;
            if(count == 0) {
                notifyForegroundCallbacks();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            paused = true;
            // If nothing is recorded, the paused activity is adopted so that its later stop
            // matches and reports background.
            if(activityCount == 0 && activity != null) {
                activityCount = activity.hashCode();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the stop of the recorded activity ends the foreground: in the example above,
            // stopping A after B started does nothing, while stopping B resets the hash to 0 and
            // notifies background.
            if(activity != null && activity.hashCode() == activityCount) {
                activityCount = 0;
                notifyBackgroundCallbacks();
            }
            paused = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
