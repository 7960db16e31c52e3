/*
 * Stand-in for com.loc.u2_2, a short-named (R8) log cache of the AMap location SDK (not served): its
 * file (a), whether it runs (b) and has unsaved entries (f), the entries (c), the handler and task
 * that save it (d, g) and the key the lines are sealed with (e).
 */
package com.loc;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

public class u2_2 {
    public String a;
    public boolean b;
    public final ConcurrentHashMap<String, t2_2> c = new ConcurrentHashMap<>();
    public Handler d;
    public String e;
    public boolean f;
    public Runnable g;
}
