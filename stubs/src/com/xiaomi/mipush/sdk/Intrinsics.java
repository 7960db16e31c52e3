/*
 * Stand-in for a piece of the Xiaomi push SDK (not served): its network-type helper, which the app's
 * network monitor reads. 0 = no network, 1 = Wi-Fi, 2 = any other connection.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class Intrinsics {
    private Intrinsics() {}

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
