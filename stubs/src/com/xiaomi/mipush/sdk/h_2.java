/*
 * Stand-in for com.xiaomi.mipush.sdk.h_2, a short-named (R8) task of the Xiaomi push SDK (not served)
 * that updates the device id on the push server; it stores the device's id in the registration record.
 */
package com.xiaomi.mipush.sdk;

import android.provider.Settings;

public class h_2 implements Runnable {
    private final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (o.a == null) {
            return;
        }
        String id = Settings.Secure.getString(o.a.getContentResolver(), Settings.Secure.ANDROID_ID);
        x_2 holder = x_2.d(o.a);
        holder.d.f = id;
        x_2.c(o.a).edit().putString("devId", id).commit();
    }
}
