/*
 * Stand-in for com.xiaomi.push.s_2, a short-named (R8) class of the Xiaomi push SDK (not served): its
 * init hook (a) and whether the hybrid info must be uploaded (a_7: never, with no server).
 */
package com.xiaomi.push;

import android.content.Context;

public final class s_2 {
    private s_2() {
    }

    public static void a(Context context) {
    }

    public static boolean a_7(Context context) {
        return false;
    }
}
