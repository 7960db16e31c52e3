/*
 * Stand-in for com.xiaomi.push.av, a short-named (R8) class of the Xiaomi push SDK (not served) that
 * notes the network state once its receiver is registered; the stand-in keeps no connection.
 */
package com.xiaomi.push;

import android.content.Context;

public final class av {
    private av() {
    }

    public static void a(Context context) {
    }
}
