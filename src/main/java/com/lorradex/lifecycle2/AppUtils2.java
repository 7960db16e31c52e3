/*
 * Static permission and app-type checks against a Context.
 */
package com.lorradex.lifecycle2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(values = {0, 1, 1195, 119})
public class AppUtils2 {
    public static int checkPermission(Context context, String permission) {
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable t) {
            // Any failure, including a null context, counts as denied.
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static boolean isSystemApp(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // True only when the FLAG_SYSTEM bit is set in the application's flags.
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }
}
