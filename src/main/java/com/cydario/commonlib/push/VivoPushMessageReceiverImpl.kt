/*
 * Receives vivo push callbacks: the registration id and pass-through message text are only logged,
 * and foreground notification arrivals are ignored; the id is not saved through putPushId here.
 */
package com.cydario.commonlib.push

import android.content.Context
import com.velretia.socket.log.logv
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * vivo 消息接收
 */
class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context, regId: String) {
        "vivo推送注册成功:${regId}".logv()
    }

    override fun onForegroundMessageArrived(msg: UPSNotificationMessage) {
    }

    override fun onTransmissionMessage(context: Context, msg: UnvarnishedMessage) {
        "收到vivo推送消息:${msg.message}".logv()
    }
}
