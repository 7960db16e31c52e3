/*
 * Stand-in for the vivo push SDK's PushClient (not served). The stand-in plays the push service:
 * once initialized with the privacy statement agreed, turning the push on answers state 0 and hands
 * the registration id (kept in the shared preferences "vivo_push") to the app's receiver; aliases are
 * bound and unbound at once. States come back on the main thread. A push action before initialize
 * answers STATE_NOT_INITIALIZED.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    public static final int STATE_NOT_INITIALIZED = 1002;

    private static PushClient instance;

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushClient(app != null ? app : context);
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement is not agreed");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            answer(listener, STATE_NOT_INITIALIZED);
            return;
        }
        answer(listener, 0);
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtra("method", "onReceiveRegId");
        intent.putExtra("regId", getRegId());
        context.sendBroadcast(intent);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        setAlias(alias, listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        setAlias(null, listener);
    }

    private String getRegId() {
        SharedPreferences sp = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        String regId = sp.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("regId", regId).apply();
        }
        return regId;
    }

    private void setAlias(String alias, IPushActionListener listener) {
        if (!initialized) {
            answer(listener, STATE_NOT_INITIALIZED);
            return;
        }
        context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        answer(listener, 0);
    }

    private static void answer(IPushActionListener listener, int state) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(state));
        }
    }
}
