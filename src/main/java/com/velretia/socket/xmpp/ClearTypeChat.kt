/*
 * Removes a chat from the cache only when its cached sessionType matches the given one.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 会话类型相符时清除该会话的缓存
 * @param id 会话id
 * @param sessionType 会话类型
 */
fun RecentManager.clearTypeChat(id: String, sessionType: String) {
    val recentContact = RecentChatUpdate.getCachedContact(id)
    // An id that isn't cached gives null, which never equals the type, so nothing is removed.
    if (recentContact?.sessionType == sessionType) {
        RecentChatUpdate.removeRecentContactCache(id)
    }
}
