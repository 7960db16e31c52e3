/*
 * Adds the cache key to MessageProcessor's duplicate-removal collection unless isDupType is set,
 * then always calls processMessages with true.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage

suspend fun applyDuplicateMessage(isDupType: Boolean, cacheKey: String, message: ChatMessage) {
    if (!isDupType) {
        MessageProcessor.messageRemoveDuplicates.addIfAbsent(cacheKey)
    }
    MessageProcessor.processMessages(message, true)
}
