/*
 * Stand-in for Huawei HMS push's HmsMessageService (not served): the app's service, started by the SDK
 * with the action com.huawei.push.action.MESSAGING_EVENT; extra "method" = onNewToken (extra "token")
 * or onMessageReceived (extras "messageId", "data") picks the callback.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String method = intent == null ? null : intent.getStringExtra("method");
        if ("onNewToken".equals(method)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("onMessageReceived".equals(method)) {
            onMessageReceived(new RemoteMessage(intent.getStringExtra("messageId"), intent.getStringExtra("data")));
        }
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onTokenError(Exception exception) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
