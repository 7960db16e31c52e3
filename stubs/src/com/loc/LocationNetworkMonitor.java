/*
 * Stand-in for a piece of the AMap location SDK (not served): it hears network changes; the stand-in
 * location (a setting) does not depend on the network, so there is nothing to refresh.
 */
package com.loc;

public final class LocationNetworkMonitor {
    private LocationNetworkMonitor() {}

    public static void onNetworkChanged() {
    }
}
