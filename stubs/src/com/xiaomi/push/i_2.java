/*
 * Stand-in for com.xiaomi.push.i_2, the Xiaomi push SDK's device-id helper (short name from R8; not
 * served): the Android id, the device model, and the space (user) id, unknown here (-1).
 */
package com.xiaomi.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class i_2 {
    private i_2() {
    }

    public static String c(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String e(Context context) {
        return Build.MODEL;
    }

    public static int a() {
        return -1;
    }
}
