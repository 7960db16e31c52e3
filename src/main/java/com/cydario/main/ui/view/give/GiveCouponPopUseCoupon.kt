/*
 * Extension that marks a coupon message as used and saves its attachment JSON through MsgManager.
 * It then updates the message, callback and popup on the main thread.
 */
package com.cydario.main.ui.view.give

import com.velretia.socket.xmpp.MsgManager
import com.cydario.commonlib.helper.logger.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GiveCouponPop.useCoupon() {
    // Mark the coupon as used before persisting the updated message content
    att?.giveState = 3
    // If att is null, an empty string is stored as the content.
    MsgManager.instance.updateMessageContent(
        message.sessionId,
        att?.toJson() ?: "",
        message.uuid
    )

    withContext(Dispatchers.Main) {
        message.attachment = att
        // With a null attachment the callback receives 1.
        callBack.callBack(att?.giveState ?: 1)
        dismiss()
        context.toast("使用成功")
    }
}
