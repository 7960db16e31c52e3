/*
 * Stand-in for com.xiaomi.mipush.sdk.z_2, a short-named (R8) class of the Xiaomi push SDK (not served):
 * the per-app holder of the push configuration (r_2).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class z_2 {
    private static z_2 instance;

    /** the application context */
    public final Context a;
    /** the push configuration */
    public r_2 b;

    private z_2(Context context) {
        a = context;
    }

    public static synchronized z_2 a(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new z_2(app != null ? app : context);
        }
        return instance;
    }
}
