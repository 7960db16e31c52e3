/*
 * Marks a message as read in session "103" and stores its attachment again with the key removed.
 * It then refreshes the unread count, but only while some remain, and posts the message on
 * UPDATE_MESSAGING_EVENT for listeners.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.MsgStatusEnum

internal suspend fun MineMessagingActivity.markMessageReadAndNotify(chatMessage: ChatMessage){
    MsgManager.instance.updateMessageState("103",MsgStatusEnum.read.status, chatMessage.uuid)
    // The attachment must be a MessagingAttachment, or the cast throws. The key is nulled before
    // the content is rewritten, so the stored JSON no longer carries it.
    val mess=(chatMessage.attachment as MessagingAttachment).apply { key = null }
    MsgManager.instance.updateMessageContent("103",mess.toJson(),chatMessage.uuid)
    val count=RecentManager.instance.getMsgUnReadNum("103")
    // A count of zero skips updateCount, so the shown count is not lowered to zero here.
    if (count>0L){
        updateCount(count.toInt())
    }
    LiveEventBus.get<ChatMessage>("UPDATE_MESSAGING_EVENT").post(chatMessage)
}
