/*
 * Builds a predicate that matches messages whose contactId equals msg's session id and whose
 * content type is video call.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum

internal fun videoCallMatcher(msg: ChatMessage): (ChatMessage) -> Boolean = {
    it.contactId == msg.sessionId && it.contentType == MsgTypeEnum.videoCall.type
}
