/*
 * Maps the given offline messages to their ids and returns the ones MsgManager already has.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage

internal suspend fun existingOfflineMsgIds(messages: Array<ChatMessage>): Set<String> {
    return MsgManager.getInstance().getExistingMsgIds(messages.map { it.id })
}
