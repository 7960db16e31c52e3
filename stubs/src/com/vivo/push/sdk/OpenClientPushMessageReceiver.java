/*
 * Stand-in for the vivo push SDK's OpenClientPushMessageReceiver (not served): receives the SDK's
 * broadcast com.vivo.pushclient.action.RECEIVE (see PushClient; the app declares its receiver with
 * that action) and calls the app's callbacks: "method" = onReceiveRegId (extra "regId") or
 * onTransmissionMessage (extra "message").
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra("method");
        if ("onReceiveRegId".equals(method)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        } else if ("onTransmissionMessage".equals(method)) {
            UnvarnishedMessage message = new UnvarnishedMessage();
            message.setMessage(intent.getStringExtra("message"));
            onTransmissionMessage(context, message);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onForegroundMessageArrived(UPSNotificationMessage message) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}
