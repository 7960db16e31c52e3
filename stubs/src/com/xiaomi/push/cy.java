/*
 * Stand-in for com.xiaomi.push.cy, a short-named (R8) class of the Xiaomi push SDK (not served) that
 * starts its event tracking; the stand-in tracks nothing.
 */
package com.xiaomi.push;

import android.content.Context;

public final class cy {
    private cy() {
    }

    public static void a(Context context) {
    }
}
