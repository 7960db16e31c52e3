/*
 * Static helpers that schedule and cancel runnables on the main-looper Handler shared through
 * TouchTarget. Some calls go through the target's own postAtTime or postDelayed. Others go
 * straight to the shared handler with the target as token, and cancelAll later matches that token.
 */
package app.handler;

import android.os.Handler;
import android.os.SystemClock;

public final class MainHandlers {
    public static Handler getHandler(TouchTarget target) {
        return TouchTarget.mainHandler;
    }

    public static boolean postNow(TouchTarget target, Runnable runnable) {
        return target.postDelayed(runnable, 0);
    }

    public static boolean postAt(TouchTarget target, Runnable runnable, long when) {
        return TouchTarget.mainHandler.postAtTime(runnable, target, when);
    }

    public static boolean postDelayedClamped(TouchTarget target, Runnable runnable, long delayMillis) {
        // A negative delay becomes 0, so a delay of -50 posts at the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        return target.postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelAll(TouchTarget target) {
        TouchTarget.mainHandler.removeCallbacksAndMessages(target);
    }

    public static void cancelRunnable(TouchTarget target, Runnable runnable) {
        // Removes every pending post of this runnable on the shared handler, whatever token it was
        // posted with.
        TouchTarget.mainHandler.removeCallbacks(runnable);
    }
}
