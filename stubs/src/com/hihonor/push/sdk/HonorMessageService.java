/*
 * Stand-in for the Honor push SDK's HonorMessageService (not served): the app's service, started by
 * the SDK with the action com.hihonor.push.action.MESSAGING_EVENT; extra "method" = onNewToken (extra
 * "token") or onMessageReceived (extras "msgId", "data") picks the callback.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static final String ACTION = "com.hihonor.push.action.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String method = intent == null ? null : intent.getStringExtra("method");
        if ("onNewToken".equals(method)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("onMessageReceived".equals(method)) {
            onMessageReceived(new HonorPushDataMsg(intent.getStringExtra("msgId"), intent.getStringExtra("data")));
        }
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
