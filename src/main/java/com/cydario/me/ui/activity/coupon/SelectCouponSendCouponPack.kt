/*
 * Marks a coupon-pack attachment as given and stamps its expiry. It then reattaches the attachment
 * to the existing message, sends that message to the activity's user and closes the activity.
 */
package com.cydario.me.ui.activity.coupon

import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.getCardExpiresTime

internal class SelectCouponSendCouponPack(private val att: CouponPackAttachment, private val msg: ChatMessage, private val activity: SelectCouponActivity) {
    suspend fun invoke() {
        att.giveState = 1
        att.expiresTime = getCardExpiresTime()
        msg.attachment = att
        MsgManager.getInstance().sendMessage(activity.userId.toString(), msg)
        activity.finish()
    }

}
