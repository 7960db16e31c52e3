/*
 * Stand-in for com.xiaomi.push.g_2, the Xiaomi push SDK's package helper (short name from R8; not
 * served): an installed package's version name and code, and whether this is the app's main process.
 */
package com.xiaomi.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class g_2 {
    private g_2() {
    }

    /** Version name of the package, or "1.0" when it is not found. */
    public static String a(Context context, String packageName) {
        PackageInfo info = info(context, packageName);
        return info != null && info.versionName != null ? info.versionName : "1.0";
    }

    /** Version code of the package, or 0 when it is not found. */
    public static int a_6(Context context, String packageName) {
        PackageInfo info = info(context, packageName);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo info(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True in the app's main process (the one named like the package). */
    public static boolean a(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
