package com.lorradex.log;

import android.util.Log;

/**
 * The SDK's warning log, written to logcat.
 */
public final class Logger {
    private Logger() {}

    public static void warn(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }
}
