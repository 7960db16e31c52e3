/*
 * Stand-in for Huawei HMS push's HmsMessaging (not served). The stand-in plays the push service:
 * switching auto-init on hands the push token (kept in the shared preferences "hms_push") to the
 * app's HmsMessageService (found by its action).
 */
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

public class HmsMessaging {
    private static HmsMessaging instance;

    private final Context context;
    private boolean autoInitEnabled;

    private HmsMessaging(Context context) {
        this.context = context;
    }

    public static synchronized HmsMessaging getInstance(Context ctx) {
        if (instance == null) {
            Context app = ctx.getApplicationContext();
            instance = new HmsMessaging(app != null ? app : ctx);
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        boolean wasEnabled = autoInitEnabled;
        autoInitEnabled = enable;
        if (!enable || wasEnabled) {
            return;
        }
        String token = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences("hms_push", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }
        Intent intent = new Intent(HmsMessageService.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        intent.putExtra("method", "onNewToken");
        intent.putExtra("token", token);
        context.startService(intent);
    }
}
