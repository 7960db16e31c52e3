/*
 * Stand-in for com.loc.u_2, a short-named (R8) error reporter of the AMap location SDK (not served):
 * h(error, className, methodName) logs the error (there is no AMap report server).
 */
package com.loc;

import android.util.Log;

public final class u_2 {
    private u_2() {
    }

    public static void h(Throwable error, String className, String methodName) {
        Log.w("AMapLoc", className + "." + methodName, error);
    }
}
