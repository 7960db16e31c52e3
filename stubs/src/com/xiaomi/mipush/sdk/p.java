/*
 * Stand-in for com.xiaomi.mipush.sdk.p, the Xiaomi push SDK's tiny-data client (short name from R8;
 * not served). The real one queues small statistics items for the push server; the stand-in queues
 * none, so dropping a pending key (f) has nothing to do.
 */
package com.xiaomi.mipush.sdk;

public class p {
    private static final p instance = new p();

    public static p a() {
        return instance;
    }

    public void f(String key) {
    }
}
