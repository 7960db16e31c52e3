/*
 * Stand-in for com.xiaomi.mipush.sdk.p, the Xiaomi push SDK's tiny-data client (short name from R8;
 * not served): the queued items (f, com.xiaomi.push.gk), the periodic sender (b), the client it
 * belongs to (e) and its context (c). The stand-in queues no items, so dropping a pending key (f)
 * has nothing to do.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

public class p {
    private static final p instance = new p();

    public final ArrayList<Object> f = new ArrayList<>();
    public ScheduledFuture<?> b;
    public p e = this;
    public Context c;

    public static p a() {
        return instance;
    }

    public void f(String key) {
    }
}
