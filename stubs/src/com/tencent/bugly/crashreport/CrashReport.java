/*
 * Stand-in for Tencent Bugly's CrashReport (served only as a native, networked AAR): nothing is
 * reported anywhere; it keeps the app id and the user id that the app sets and logs them.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static volatile String appId;
    private static volatile String userId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        if (isDebug) {
            Log.i("CrashReport", "crash reports stay local (stand-in), appId " + appId);
        }
    }

    public static void setUserId(Context context, String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
