/*
 * Stand-in for com.xiaomi.push.service.ah, the Xiaomi push SDK's online config (OnlineConfig, short
 * name from R8; not served). No config comes from a server here: the values the app sets are kept,
 * and any other key answers its default.
 */
package com.xiaomi.push.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ah {
    private static ah instance;

    private final Map<Integer, Object> values = new HashMap<>();

    public static synchronized ah a(Context context) {
        if (instance == null) {
            instance = new ah();
        }
        return instance;
    }

    public synchronized int a(int key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** Sets a switch. */
    public synchronized void a(int key, boolean value) {
        values.put(key, value);
    }
}
