/*
 * Stand-in for com.xiaomi.push.ao, a short-named (R8) class of the Xiaomi push SDK (not served) that
 * starts its statistics uploads; the stand-in uploads nothing.
 */
package com.xiaomi.push;

import android.content.Context;

public class ao {
    private static final ao instance = new ao();

    public static ao a(Context context) {
        return instance;
    }

    public void a_7() {
    }
}
