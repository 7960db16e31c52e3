/*
 * Stand-in for com.xiaomi.mipush.sdk.r0_2, the Xiaomi push SDK's service client (PushServiceClient,
 * short name from R8; not served). The real one talks to the push service; here a registration is
 * answered at once: the stand-in gives the app a registration id and hands the "register" answer to
 * the app's PushMessageReceiver. Upstream messages (client info, offline pulls) have nowhere to go
 * and are dropped.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.push.bc;
import com.xiaomi.push.ee;
import com.xiaomi.push.gg;
import com.xiaomi.push.hf;
import com.xiaomi.push.hg;

import java.util.ArrayList;

public class r0_2 {
    private static r0_2 instance;

    /** the application context */
    public final Context b;

    private r0_2(Context context) {
        b = context;
    }

    public static synchronized r0_2 b(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new r0_2(app != null ? app : context);
        }
        return instance;
    }

    /** The intent that wakes the push service. */
    public Intent a() {
        return new Intent("com.xiaomi.mipush.sdk.WAKEUP").setPackage(b.getPackageName());
    }

    /** Wakes the push service; the stand-in has none to wake. */
    public void n(Intent intent) {
    }

    /** Clears the app's pushed notifications (none are shown by the stand-in). */
    public void c(int notifyId, int clearType) {
    }

    /** Sends the registration request; the stand-in answers it here. */
    public void e(hg request, boolean envTypeChanged) {
        String regId = bc.a(request.b + ":" + request.d + ":" + request.f);
        x_2.d(b).j(regId, request.c);
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(regId);
        PushMessageHelper.deliver(b, new MiPushCommandMessage(ee.COMMAND_REGISTER.a_6, arguments, 0L, null),
                PushMessageHelper.MESSAGE_COMMAND);
    }

    /** Sends an upstream message; there is no push server behind the stand-in. */
    public void g(hf message, gg type, boolean encrypt, Object target) {
        Log.d("MiPush", "upstream " + type + " " + message.c + " dropped: no push server");
    }

    /** Sends an upstream message with all options; dropped like g(). */
    public void h(hf message, gg type, boolean encrypt, boolean isCmd, Object target, boolean keepAlive,
                  String packageName, String appId, boolean retry, boolean wakeUp, String action) {
        g(message, type, encrypt, target);
    }

    /** Syncs a push switch or another channel's token with the push server; the stand-in has none, so
     *  the sync is recorded as done. */
    public void j(String id, v_2 type, boolean isSwitch, java.util.HashMap<String, String> params) {
        i0_2.b(b).e(type, "synced");
        i0_2.b(b).h(id);
    }

    /** Sends the pending client info; nothing is pending in the stand-in. */
    public void d(Context context) {
    }

    /** Whether offline messages should be pulled: the stand-in keeps none. */
    public boolean l() {
        return false;
    }
}
