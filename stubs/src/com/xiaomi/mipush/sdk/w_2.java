/*
 * Stand-in for com.xiaomi.mipush.sdk.w_2, a short-named (R8) class of the Xiaomi push SDK (not served):
 * the registration record of the app (app id/token, registration id, version, device id, env type).
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

public class w_2 {
    /** app id */
    public String a;
    /** app token */
    public String b;
    /** registration id */
    public String c;
    /** registration token sent with the request */
    public String d;
    /** app version name at registration */
    public String e;
    /** device id */
    public String f;
    /** true once the registration was answered */
    public boolean g;
    /** accept time says "paused" */
    public boolean h;
    /** env type of the registration */
    public int i;

    /** True when the record is for this app id and token. */
    public boolean a(String appId, String appToken) {
        return TextUtils.equals(a, appId) && TextUtils.equals(b, appToken);
    }
}
