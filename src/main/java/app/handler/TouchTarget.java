/*
 * Receives touch events and schedules runnables; its handler constant is one main-looper Handler
 * shared by every implementer.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

public interface TouchTarget {
    void touchEvent(MotionEvent ev);

    boolean postAtTime(Runnable runnable, long uptimeMillis);

    boolean postDelayed(Runnable runnable, long delayMillis);

    Handler mainHandler = new Handler(Looper.getMainLooper());
}
