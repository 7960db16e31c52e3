/*
 * Stand-in for com.loc.q3_2, a short-named (R8) class of the AMap location service (not served):
 * i(context) wakes the other location services of the device; the stand-in has none.
 */
package com.loc;

import android.content.Context;

public final class q3_2 {
    private q3_2() {
    }

    public static void i(Context context) {
    }
}
