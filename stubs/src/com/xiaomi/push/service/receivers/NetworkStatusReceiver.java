/*
 * Stand-in for the Xiaomi push SDK's NetworkStatusReceiver (not served): hears connectivity changes;
 * the stand-in keeps no connection to refresh. a() says whether one is registered in the manifest
 * (never, here), so the app registers it at run time.
 */
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    public NetworkStatusReceiver(Object unused) {
    }

    public static boolean a() {
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
