/*
 * Stand-in for the WeChat open SDK's Log (not served): writes to android.util.Log.
 */
package com.tencent.mm.opensdk.utils;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
