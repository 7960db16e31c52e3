/*
 * Lets implementers schedule runnables against one shared main-looper Handler: post and
 * postDelayed both end in the abstract postAtTime, a delay becoming an absolute uptime deadline
 * with negatives clamped to zero. The removal calls act directly on the shared Handler.
 */
package app.common2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerPoster {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    default boolean postDelayed(Runnable r, long millis) {
        if (millis < 0L) {
            millis = 0L;
        }
        long now_plus_delay = SystemClock.uptimeMillis() + millis;
        return postAtTime(r, now_plus_delay);
    }

    default void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    default void removeCallbacks() {
        mainHandler.removeCallbacksAndMessages(this);
    }

    boolean postAtTime(Runnable r, long uptimeMillis);

    default Handler getHandler() {
        return mainHandler;
    }

    default boolean post(Runnable r) {
        return postDelayed(r, 0L);
    }
}
