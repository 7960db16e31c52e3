/*
 * Stand-in for com.xiaomi.push.m_2, the Xiaomi push SDK's receiver helper (short name from R8; not
 * served): registers a broadcast receiver with the given flags.
 */
package com.xiaomi.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class m_2 {
    private m_2() {
    }

    public static void a(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
