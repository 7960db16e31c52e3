/*
 * Maps the given messages to their ids and returns those that MsgManager reports as already
 * stored.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage

internal suspend fun existingHomeOfflineMsgIds(messages: Array<ChatMessage>): Set<String> {
    return MsgManager.getInstance().getExistingMsgIds(messages.map { it.id })
}
