/*
 * Stand-in for com.xiaomi.mipush.sdk.h0_2, a short-named (R8) job of the Xiaomi push SDK (not served)
 * that checks the online config version; the stand-in's config (push.service.ah) never changes.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class h0_2 implements Runnable {
    /** the application context */
    public Context c;

    @Override
    public void run() {
    }
}
