/*
 * Stand-in for com.xiaomi.push.gq, the Xiaomi push SDK's notification message types (short name from
 * R8; not served); a_6 is the type string an upstream message carries.
 */
package com.xiaomi.push;

public enum gq {
    ClientInfoUpdate("client_info_update"),
    PullOfflineMessage("pull");

    public final String a_6;

    gq(String type) {
        a_6 = type;
    }
}
