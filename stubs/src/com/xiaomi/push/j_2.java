/*
 * Stand-in for com.xiaomi.push.j_2, a short-named (R8) class of the Xiaomi push SDK (not served):
 * whether the app is debuggable (a(Context)), whether the SDK is a debug build (a(): no) and whether it
 * runs outside China (d(): no).
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class j_2 {
    private j_2() {
    }

    public static boolean a(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean a() {
        return false;
    }

    public static boolean d() {
        return false;
    }
}
