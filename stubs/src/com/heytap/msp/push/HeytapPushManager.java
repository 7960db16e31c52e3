/*
 * Stand-in for the OPPO (heytap) push SDK's HeytapPushManager (not served). The stand-in plays the
 * push service, so push is supported: register answers onRegister(0, id) on the main thread with a
 * registration id kept in the shared preferences "heytap_push", or onError when the app key or secret
 * is empty or init was not called. pause/resume only switch the push off and on.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public final class HeytapPushManager {
    private static Context context;
    private static boolean paused;

    private HeytapPushManager() {
    }

    public static void init(Context ctx, boolean debug) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static boolean isSupportPush(Context ctx) {
        return true;
    }

    public static void register(Context ctx, String appKey, String appSecret, ICallBackResultService callback) {
        Handler main = new Handler(Looper.getMainLooper());
        String pkg = ctx.getPackageName();
        if (context == null || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            main.post(() -> callback.onError(-2, "init not called or app key/secret empty", pkg, null));
            return;
        }
        String id = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).getString("registerId", null);
        if (id == null) {
            id = "OPPO_" + UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE).edit().putString("registerId", id).apply();
        }
        String registerId = id;
        main.post(() -> callback.onRegister(0, registerId, pkg, null));
    }

    public static void pausePush() {
        paused = true;
    }

    public static void resumePush() {
        paused = false;
    }
}
