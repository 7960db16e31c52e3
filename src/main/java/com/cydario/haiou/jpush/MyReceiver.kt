/*
 * Handles JPush broadcast intents. Every received bundle is logged first, then the intent action
 * picks the branch. For notification arrivals and taps, the extra string is parsed into a
 * ChatMessage. On arrival, only a video-call message is acted on, by handing it to RtcEngineUtils.
 * On tap, any parsed message is forwarded to NotificationProxyActivity. Every branch runs inside
 * one try/catch, so a malformed payload or a missing key ends handling of that broadcast instead
 * of propagating.
 */
package com.cydario.haiou.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import org.json.JSONException
import org.json.JSONObject
import socket.db.model.ChatMessage

/**
 * 自定义接收器
 */
class MyReceiver : BroadcastReceiver() {

    /**
     * Unwraps three layers of JSON: the extra holds an "action" string, that string is JSON
     * holding a "content" string, and that string is the serialized ChatMessage. For example,
     * {"action":"{\"content\":\"{…}\"}"} yields the inner message object. Empty input shows a
     * toast and returns null. A missing "action" or "content" key throws, and onReceive's catch
     * absorbs it.
     */
    private fun applyChatMsg(context: Context, extras: String?): ChatMessage? {
        return if (!extras.isEmptyBase()) {
            val action = Gson().fromJson(extras, JsonObject::class.java)
                .get("action").asString
            val content = Gson().fromJson(action, JsonObject::class.java)
                .get("content").asString
            Gson().fromJson(content, ChatMessage::class.java)
        } else {
            context.toast("消息异常")
            null
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
     * drops activities above an existing instance of cls.
     */
    private fun setIntent(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    companion object {
        private var TAG = "JIGUANG-Example"

        /**
         * Builds one "\nkey:…, value:…" line per bundle entry for debug logging. The notification
         * id is read as an Int and the connection flag as a Boolean, so their typed values print.
         */
        private fun printBundle(bundle: Bundle): String {
            val sb = StringBuilder()
            for (key in bundle.keySet()) {
                if ("cn.jpush.android.NOTIFICATION_ID" == key) {
                    sb.append("\nkey:$key, value:${bundle.getInt(key)}")
                } else if ("cn.jpush.android.CONNECTION_CHANGE" == key) {
                    sb.append("\nkey:$key, value:${bundle.getBoolean(key)}")
                } else if ("cn.jpush.android.EXTRA" == key) {
                    // A missing or empty extra only logs a notice and adds no lines for this key.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Log.i(TAG, "This message has no Extra data")
                        continue
                    }
                    try {
                        // Expands the extra JSON so each top-level field gets its own line. For
                        // example, {"a":1} gives "key:cn.jpush.android.EXTRA, value: [a - 1]".
                        // Invalid JSON is logged and contributes nothing.
                        val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        val it = json.keys()
                        while (it.hasNext()) {
                            val myKey = it.next()
                            sb.append("\nkey:$key, value: [$myKey - ${json.optString(myKey)}]")
                        }
                    } catch (e: JSONException) {
                        Log.e(TAG, "Get message extra JSON error!")
                    }
                } else {
                    // All other keys are read untyped and printed with their toString form.
                    sb.append("\nkey:$key, value:${bundle[key]}")
                }
            }
            return sb.toString()
        }
    }


    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            // printBundle runs before any dispatch, so every intent this receiver gets is logged
            // with its full extras.
            Log.d(TAG, "[MyReceiver] onReceive - ${intent.action}, extras: ${printBundle(bundle!!)}")
            if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
                // The registration id is only logged here and not stored.
                val regId = bundle.getString("cn.jpush.android.REGISTRATION_ID")!!
                Log.d(TAG, "[MyReceiver] 接收Registration Id : $regId")

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: ${bundle.getString("cn.jpush.android.MESSAGE")!!}")
                processCustomMessage(context, bundle)

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
                val str = bundle.getString("cn.jpush.android.EXTRA")
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知${str}")
                // 为音视频特殊通知
                val chatMsg = applyChatMsg(context, str)
                if (chatMsg != null && chatMsg.contentType == MsgTypeEnum.videoCall.type) {
                    RtcEngineUtils.getInstance().receiveRtcMsg(context, chatMsg, false)
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
                val str = bundle.getString("cn.jpush.android.EXTRA")
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知:${str}")
                // On a tap, any message that parses is routed through NotificationProxyActivity,
                // which picks the destination screen.
                val chat = applyChatMsg(context, str)
                Log.e("[MyReceiver]", "chat=${chat}")
                if (chat != null) {
                    NotificationProxyActivity.start(context, chat)
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" == intent.action) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: ${bundle.getString("cn.jpush.android.EXTRA")!!}")

            } else if ("cn.jpush.android.intent.CONNECTION" == intent.action) {
                // The connection flag is read from the intent directly and defaults to false when
                // absent.
                val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
                Log.w(TAG, "[MyReceiver]${intent.action} connected state change to $connected")
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - ${intent.action!!}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun processCustomMessage(context: Context, bundle: Bundle) {
    }
}
