/*
 * Passes one offline message, its owner id and the known ids to EMHandlerMessage's locked
 * dispatch, returning its possibly null result.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.db.model.ChatMessage

internal suspend fun applyOfflineMsgApplied(
    msg: ChatMessage,
    ownerId: String,
    existingIds: Set<String>
): ChatMessage? {
    return EMHandlerMessage.dispatchOfflineMsgLocked(msg, ownerId, existingIds)
}
