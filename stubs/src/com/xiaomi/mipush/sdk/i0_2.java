/*
 * Stand-in for com.xiaomi.mipush.sdk.i0_2, the Xiaomi push SDK's sync bookkeeping (short name from
 * R8; not served): per sync type its state ("syncing", "synced" ...) and per request id its retries.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class i0_2 {
    private static i0_2 instance;

    private final Map<v_2, String> states = new HashMap<>();
    private final Map<String, Integer> retries = new HashMap<>();

    public static synchronized i0_2 b(Context context) {
        if (instance == null) {
            instance = new i0_2();
        }
        return instance;
    }

    /** The state of a sync type; "" when none. */
    public synchronized String c(v_2 type) {
        String state = states.get(type);
        return state == null ? "" : state;
    }

    /** Sets the state of a sync type. */
    public synchronized void e(v_2 type, String state) {
        states.put(type, state);
    }

    /** Whether the request is still pending. */
    public synchronized boolean f(String id) {
        return retries.containsKey(id);
    }

    /** How often the request was retried. */
    public synchronized int a(String id) {
        Integer n = retries.get(id);
        return n == null ? 0 : n;
    }

    /** Counts a retry of the request. */
    public synchronized void g(String id) {
        retries.put(id, a(id) + 1);
    }

    /** Gives the request up. */
    public synchronized void h(String id) {
        retries.remove(id);
    }
}
