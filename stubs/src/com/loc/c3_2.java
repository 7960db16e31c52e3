/*
 * Stand-in for com.loc.c3_2, a short-named (R8) log buffer of the AMap location SDK (not served): the
 * items (a), its file (b), whether it stopped (c) or has unsaved items (f), the handler and task that
 * save it (d, g) and the key the lines are sealed with (e).
 */
package com.loc;

import android.os.Handler;

import java.util.LinkedList;

public class c3_2 {
    public final LinkedList<b3_2> a = new LinkedList<>();
    public String b;
    public boolean c;
    public Handler d;
    public String e;
    public boolean f;
    public Runnable g;
}
