/*
 * Builds a ReplyEvent from an IMMessage, choosing which message id the reply targets.
 */
@file:JvmName("ReplyEventKt")

package com.velretia.socket.model

import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.cydario.baselib.base.constant.IMMessage

/**创建可回复事件*/
fun IMMessage.createReplyEvent(): ReplyEvent {
    val attachment = this.attachment
    val targetUuid = uuid
    // When replying to a reply, prefer targetMessageId, then the target message's uuid, else this
    // message's own uuid.
    val msgId = if (attachment is ReplyAttachment) {
        attachment.targetMessageId ?: attachment.targetMessage?.uuid ?: targetUuid
    } else {
        targetUuid
    }
    return ReplyEvent(msgId, sessionId, fromAccount, fromNick, content)
}
