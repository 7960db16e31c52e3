/*
 * Receives OPPO data messages through the compatible callback service and hands each one only to
 * the superclass.
 */
package com.cydario.commonlib.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoPushMessageService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)

    }
}
