package com.lorradex.util;

import android.util.Log;

/**
 * The SDK's log calls, written to logcat under the SDK's tag.
 */
public final class Logger2 {
    private static final String TAG = "TTAdSdk";

    private Logger2() {}

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }

    public static void log(String tag, String msg) {
        Log.v(TAG, tag + ": " + msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, Throwable e) {
        Log.e(TAG, tag, e);
    }
}
