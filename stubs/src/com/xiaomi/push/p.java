/*
 * Stand-in for com.xiaomi.push.p, the Xiaomi push SDK's preferences helper (short name from R8; not
 * served): saves an editor.
 */
package com.xiaomi.push;

import android.content.SharedPreferences;

public final class p {
    private p() {
    }

    public static void a(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
