/*
 * Stand-in for Huawei HMS's HMSLog (not served): writes to android.util.Log.
 */
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
