/*
 * Stand-in for Tencent LiteAV's LiteavLog (not served): writes to android.util.Log.
 */
package com.tencent.liteav.base.util;

import android.util.Log;

public final class LiteavLog {
    private LiteavLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
