/*
 * Stand-in for com.loc.d3_2, a short-named (R8) scan-result cache of the AMap location SDK (not
 * served): cached entries (c) and entries still pending (o: there are some); e(true) moves the
 * pending ones into the cache.
 */
package com.loc;

import java.util.ArrayList;

public class d3_2 {
    public final ArrayList<Object> c = new ArrayList<>();
    public final ArrayList<Object> pending = new ArrayList<>();
    public boolean o;

    public synchronized void e(boolean flush) {
        if (flush) {
            c.addAll(pending);
            pending.clear();
            o = false;
        }
    }
}
