/*
 * Stand-in for com.loc.r3_2, a short-named (R8) error reporter of the AMap location service (not
 * served): f(error, className, methodName) logs the error.
 */
package com.loc;

import android.util.Log;

public final class r3_2 {
    private r3_2() {
    }

    public static void f(Throwable error, String className, String methodName) {
        Log.w("AMapLocService", className + "." + methodName, error);
    }
}
