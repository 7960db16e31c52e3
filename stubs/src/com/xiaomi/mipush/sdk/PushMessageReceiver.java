/*
 * Stand-in for the Xiaomi push SDK's PushMessageReceiver (not served): receives the SDK's
 * com.xiaomi.mipush.RECEIVE_MESSAGE broadcast (see PushMessageHelper) and calls the app's callbacks.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.push.ee;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(PushMessageHelper.KEY_MESSAGE);
        int type = intent.getIntExtra(PushMessageHelper.MESSAGE_TYPE, 0);
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if (ee.COMMAND_REGISTER.a_6.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushed = (MiPushMessage) message;
            if (type == PushMessageHelper.MESSAGE_PASS_THROUGH) {
                onReceivePassThroughMessage(context, pushed);
            } else if (type == PushMessageHelper.MESSAGE_NOTIFICATION_ARRIVED) {
                onNotificationMessageArrived(context, pushed);
            } else if (type == PushMessageHelper.MESSAGE_NOTIFICATION_CLICKED) {
                onNotificationMessageClicked(context, pushed);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
