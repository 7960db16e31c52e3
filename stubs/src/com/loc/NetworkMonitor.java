/*
 * Stand-in for com.loc.NetworkMonitor, the AMap location SDK's request monitor (internal; not
 * served): keeps which hosts failed, whether to degrade, success/failure counts and the queued
 * records. There is no AMap statistics server, so reported records only reach the log.
 */
package com.loc;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public final class NetworkMonitor {
    public static Context context;
    public static int logLevel;
    public static boolean recordingEnabled;
    public static long slowThreshold = 5000L;
    public static final Queue<RequestRecord> pendingRecords = new LinkedList<>();

    private static final Map<String, Boolean> hostHealth = new HashMap<>();
    private static final Map<Object, int[]> results = new HashMap<>();
    private static volatile boolean degrading;

    private NetworkMonitor() {
    }

    /** Notes whether the host answered well. */
    public static synchronized void markHost(boolean healthy, String host) {
        if (host != null) {
            hostHealth.put(host, healthy);
        }
    }

    /** From now on requests go to the degrade host. */
    public static void triggerDegrade() {
        degrading = true;
    }

    /** Counts a success or failure for the key. */
    public static synchronized void recordResult(boolean success, Object key) {
        int[] counts = results.get(key);
        if (counts == null) {
            counts = new int[2];
            results.put(key, counts);
        }
        counts[success ? 0 : 1]++;
    }

    public static void reportRecord(RequestRecord record) {
        if (record != null) {
            Log.d("NetworkMonitor", "report " + record);
        }
    }

    public static void logRequest(boolean degraded, String url, boolean failed, boolean reported) {
        if (logLevel > 0) {
            Log.d("NetworkMonitor", (failed ? "failed " : "done ") + url + (degraded ? " (degraded)" : ""));
        }
    }
}
