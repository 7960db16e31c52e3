/*
 * Stand-in for com.xiaomi.push.l_2, the Xiaomi push SDK's flag store (short name from R8; not served):
 * booleans in the shared preferences "mipush_extra".
 */
package com.xiaomi.push;

import android.content.Context;

public final class l_2 {
    private l_2() {
    }

    public static boolean a(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void a_6(Context context, String key, boolean value) {
        context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
