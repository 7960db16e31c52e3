/*
 * Broadcast receiver that reduces a connectivity change broadcast to a NetWorkState and passes it
 * to the manager it was built with, through the static notifyListeners.
 */
package com.cydario.baselib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.Intrinsics;

class NetWorkMonitorManager$1 extends BroadcastReceiver {
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored, so no listener hears about it.
        if (action.equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
            int n = Intrinsics.getNetworkType(context);
            NetWorkState state = NetWorkState.NONE;
            // Maps the network type code: 0 leaves NONE, 1 gives WIFI, and every other value, such
            // as 4, gives GPRS.
            if (n != 0) {
                if (n == 1) {
                    state = NetWorkState.WIFI;
                } else {
                    state = NetWorkState.GPRS;
                }
            }
            NetWorkMonitorManager.notifyListeners(manager, state);
        }
    }

    public final NetWorkMonitorManager manager;

    public NetWorkMonitorManager$1(NetWorkMonitorManager manager) {
        this.manager = manager;
    }
}
