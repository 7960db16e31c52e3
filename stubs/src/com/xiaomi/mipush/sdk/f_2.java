/*
 * Stand-in for com.xiaomi.mipush.sdk.f_2, a short-named (R8) task of the Xiaomi push SDK (not served)
 * that uploads the app's hybrid/extra info; the stand-in has no server to upload to.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class f_2 implements Runnable {
    private final Context context;
    private final int kind;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
