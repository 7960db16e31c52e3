/*
 * Stand-in for com.loc.j1, a short-named (R8) upload limiter of the AMap location SDK (not served):
 * at most d() bytes per upload and one upload per interval (e: may upload now; a: an upload starts;
 * b: bytes sent).
 */
package com.loc;

import android.os.SystemClock;

public class j1 {
    private final int maxBytes;
    private final long intervalMillis;
    private long lastUpload = -1;
    private long sentBytes;

    public j1(int maxBytes, long intervalMillis) {
        this.maxBytes = maxBytes;
        this.intervalMillis = intervalMillis;
    }

    public synchronized boolean e() {
        return lastUpload < 0 || SystemClock.elapsedRealtime() - lastUpload >= intervalMillis;
    }

    public synchronized void a() {
        lastUpload = SystemClock.elapsedRealtime();
    }

    public synchronized void b(int bytes) {
        sentBytes += bytes;
    }

    public int d() {
        return maxBytes;
    }
}
