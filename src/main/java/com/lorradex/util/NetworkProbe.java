package com.lorradex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

/**
 * Reads the network type in NetworkUtils' codes (0 none, 1 unknown mobile, 2 2G, 3 3G, 4 wifi,
 * 5 4G, 6 5G) and keeps the answer for the given time. The installed checker, if any, decides 5G
 * on mobile networks.
 */
public final class NetworkProbe {
    private static volatile NetworkChecker checker;
    private static volatile int lastType = -1;
    private static volatile long lastTime;

    private NetworkProbe() {}

    public static void setChecker(NetworkChecker networkChecker) {
        checker = networkChecker;
    }

    public static int probeNetworkType(Context context, long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastType >= 0 && now - lastTime < maxAgeMs) {
            return lastType;
        }
        int type = read(context);
        lastType = type;
        lastTime = now;
        return type;
    }

    private static int read(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 4;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return 1;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkChecker c = checker;
        if (c != null && c.check(context, tm)) return 6;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            default:
                return 1;
        }
    }
}
