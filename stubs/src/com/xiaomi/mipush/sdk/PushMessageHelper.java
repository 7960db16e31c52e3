/*
 * Stand-in for the Xiaomi push SDK's PushMessageHelper (not served): hands a command answer or a
 * pushed message to the app's PushMessageReceiver, as the real SDK does, by the broadcast
 * com.xiaomi.mipush.RECEIVE_MESSAGE to the app's own package (the receiver is declared in the
 * manifest with that action).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public final class PushMessageHelper {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String KEY_MESSAGE = "key_message";
    public static final String MESSAGE_TYPE = "message_type";
    public static final int MESSAGE_COMMAND = 1;
    public static final int MESSAGE_PASS_THROUGH = 2;
    public static final int MESSAGE_NOTIFICATION_ARRIVED = 3;
    public static final int MESSAGE_NOTIFICATION_CLICKED = 4;

    private PushMessageHelper() {
    }

    public static void deliver(Context context, Serializable message, int type) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_MESSAGE, message);
        intent.putExtra(MESSAGE_TYPE, type);
        context.sendBroadcast(intent);
    }
}
