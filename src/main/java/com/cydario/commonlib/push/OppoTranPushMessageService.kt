/*
 * Receives OPPO pass-through data messages; processMessage only calls the superclass, so no
 * message is acted on here.
 */
package com.cydario.commonlib.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

/**
 * OPPO透传消息
 */
class OppoTranPushMessageService : DataMessageCallbackService() {


    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)

        //todo oppo消息未处理

    }
}
