/*
 * Receives Xiaomi push callbacks and copies command results and message details into fields of
 * this instance. onCommandResult records arguments for successful commands, and a successful
 * set-alias also saves the alias as the push id. The three message callbacks store the content
 * plus the first non-empty of topic, alias and user account; the pass-through callback checks only
 * topic and alias.
 */
package com.cydario.commonlib.push

import android.content.Context
import android.text.TextUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.cydario.commonlib.helper.ext.putPushId

//小米推送
class XiaomiPushMessageReceiver : PushMessageReceiver() {
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mMessage: String? = null

    override fun onCommandResult(
        context: Context,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        val commandArguments: List<String>? = message.commandArguments
        // Each argument is null when the list is null or too short: a one-element list gives
        // cmdArg1 as that element and cmdArg2 as null.
        val cmdArg1: String? =
            if (commandArguments != null && commandArguments.size > 0) commandArguments[0] else null
        val cmdArg2: String? =
            if (commandArguments != null && commandArguments.size > 1) commandArguments[1] else null
        // Commands match by exact string and count as successful only with result code 0; unlisted
        // commands change nothing.
        if ("register" == command) {
            //注册结果不做处理
        } else if ("set-alias" == command) {
            // A failed set-alias leaves the stored push id unchanged.
            if (cmdArg1 != null && message.resultCode == 0L) {
                mAlias = cmdArg1
                putPushId(cmdArg1)
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                // accept-time is the one command that keeps both arguments.
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
    }

    /**
     * This callback does nothing, so register outcomes are acted on in neither method.
     */
    override fun onReceiveRegisterResult(
        context: Context,
        message: MiPushCommandMessage
    ) {

    }

    override fun onNotificationMessageArrived(
        context: Context,
        message: MiPushMessage
    ) {
        mMessage = message.content
        // Only one of topic, alias or user account is recorded per message, in that priority; for
        // example a message with both topic and alias sets just mTopic.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageClicked(
        context: Context,
        message: MiPushMessage
    ) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onReceivePassThroughMessage(
        context: Context,
        message: MiPushMessage
    ) {
        mMessage = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        }
    }
}
