/*
 * Stand-in for com.loc.x3_2, a short-named (R8) class of the AMap location service (not served):
 * j(context, code) counts an event code for the statistics (kept in memory; no statistics server).
 */
package com.loc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class x3_2 {
    private static final Map<Integer, Integer> counts = new HashMap<>();

    private x3_2() {
    }

    public static synchronized void j(Context context, int code) {
        Integer n = counts.get(code);
        counts.put(code, n == null ? 1 : n + 1);
    }
}
