package ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work that network callbacks hand to the UI.
 */
public final class UiThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {}

    public static Handler getHandler() {
        return handler;
    }
}
