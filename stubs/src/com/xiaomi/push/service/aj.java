/*
 * Stand-in for com.xiaomi.push.service.aj, the Xiaomi push SDK's message id maker (short name from
 * R8; not served).
 */
package com.xiaomi.push.service;

import java.util.concurrent.atomic.AtomicLong;

public final class aj {
    private static final AtomicLong counter = new AtomicLong();

    private aj() {
    }

    /** A new id for an upstream message. */
    public static String a() {
        return "m" + System.currentTimeMillis() + "-" + counter.incrementAndGet();
    }

    /** A new id for a registration request. */
    public static String b() {
        return "r" + System.currentTimeMillis() + "-" + counter.incrementAndGet();
    }
}
