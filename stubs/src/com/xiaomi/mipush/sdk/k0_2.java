/*
 * Stand-in for com.xiaomi.mipush.sdk.k0_2, a short-named (R8) error logger of the Xiaomi push SDK
 * (not served).
 */
package com.xiaomi.mipush.sdk;

import android.util.Log;

public final class k0_2 {
    private k0_2() {
    }

    public static void u(String tag, Throwable error) {
        Log.w("MiPush", tag, error);
    }
}
