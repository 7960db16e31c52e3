/*
 * Stand-in for com.xiaomi.mipush.sdk.x_2, a short-named (R8) class of the Xiaomi push SDK (not served):
 * keeps the app's registration record (w_2) in the shared preferences "mipush". Its static t(byte[])
 * reads the padding out of a compiled nine-patch chunk.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class x_2 {
    private static x_2 instance;

    /** the application context */
    public final Context c;
    /** the registration record */
    public final w_2 d = new w_2();

    private x_2(Context context) {
        c = context;
        SharedPreferences sp = c(context);
        d.a = sp.getString("appId", null);
        d.b = sp.getString("appToken", null);
        d.c = sp.getString("regId", null);
        d.d = sp.getString("regToken", null);
        d.e = sp.getString("versionName", null);
        d.f = sp.getString("devId", null);
        d.g = sp.getBoolean("valid", false);
        d.h = sp.getBoolean("paused", false);
        d.i = sp.getInt("envType", 1);
    }

    public static synchronized x_2 d(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new x_2(app != null ? app : context);
        }
        return instance;
    }

    public static SharedPreferences c(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    /** app id */
    public String e() {
        return d.a;
    }

    /** registration id */
    public String p() {
        return d.c;
    }

    /** Forgets the registration. */
    public void f() {
        d.c = null;
        d.g = false;
        c(c).edit().remove("regId").putBoolean("valid", false).commit();
    }

    /** Starts a registration of this app id/token with the given request token. */
    public void h(String appId, String appToken, String regToken) {
        d.a = appId;
        d.b = appToken;
        d.d = regToken;
        d.g = false;
        c(c).edit().putString("appId", appId).putString("appToken", appToken).putString("regToken", regToken)
                .putBoolean("valid", false).commit();
    }

    /** Records the answer of a registration. */
    public void j(String regId, String versionName) {
        d.c = regId;
        d.e = versionName;
        d.g = true;
        c(c).edit().putString("regId", regId).putString("versionName", versionName).putBoolean("valid", true).commit();
    }

    /** Accept time paused (00:00-00:00) or not. */
    public void i(boolean paused) {
        d.h = paused;
        c(c).edit().putBoolean("paused", paused).commit();
    }

    /** The padding of a compiled nine-patch chunk (Res_png_9patch: 4 count bytes, 2 offsets, then left, right, top, bottom). */
    public static Rect t(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        buffer.position(12);
        Rect padding = new Rect();
        padding.left = buffer.getInt();
        padding.right = buffer.getInt();
        padding.top = buffer.getInt();
        padding.bottom = buffer.getInt();
        return padding;
    }
}
