/*
 * Removes the chat from both the recent-contact cache and the batch processor's session cache,
 * without calling any repository.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 清空会话缓存
 * @param id 会话id
 */
fun RecentManager.clearChat(id: String) {
    RecentChatUpdate.removeRecentContactCache(id)
    MessageBatchProcessor.removeSessionCache(id)
}
