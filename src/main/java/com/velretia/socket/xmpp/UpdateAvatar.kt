/*
 * Writes the new avatar onto the cached contact if there is one, then updates the database either
 * way.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 更新缓存用户头像
 */
suspend fun RecentManager.updateAvatar(contactId: String, avatar: String) {
    RecentChatUpdate.getCachedContact(contactId)?.let {
        it.fromAvatar = avatar
    }
    RecentChatRepo.updateAvatar(contactId, avatar)
}
