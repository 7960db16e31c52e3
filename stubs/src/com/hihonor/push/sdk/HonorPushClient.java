/*
 * Stand-in for the Honor push SDK's HonorPushClient (not served). Honor push is supported on Honor
 * devices (Build brand or manufacturer "HONOR"). The stand-in plays the push service: init with
 * auto-init hands the push token (kept in the shared preferences "honor_push") to the app's
 * HonorMessageService (found by its action); deletePushToken forgets it and answers on the main thread.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient instance = new HonorPushClient();

    private Context context;

    public static HonorPushClient getInstance() {
        return instance;
    }

    public boolean checkSupportHonorPush(Context ctx) {
        return "HONOR".equalsIgnoreCase(Build.BRAND) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void init(Context ctx, boolean isAutoInit) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        if (!isAutoInit) {
            return;
        }
        String token = context.getSharedPreferences("honor_push", Context.MODE_PRIVATE).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences("honor_push", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }
        Intent intent = new Intent(HonorMessageService.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        intent.putExtra("method", "onNewToken");
        intent.putExtra("token", token);
        context.startService(intent);
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null) {
            main.post(() -> callback.onFailure(-1, "not initialized"));
            return;
        }
        context.getSharedPreferences("honor_push", Context.MODE_PRIVATE).edit().remove("token").apply();
        main.post(() -> callback.onSuccess(null));
    }
}
