package com.amap.api.col.util;

/**
 * The network-dependent state of the map tasks; a network change marks it for a fresh start.
 */
public final class NetworkInfoUtils {
    public static volatile boolean initialized;

    private NetworkInfoUtils() {}

    public static void onNetworkChanged() {
        initialized = false;
    }
}
