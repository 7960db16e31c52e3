/*
 * The cached contact, if any, gets the new number in place, and the database update runs whether
 * or not it was cached.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 更新缓存用户靓号
 */
suspend fun RecentManager.updateBeautifulNumber(contactId: String, beautifulNumber: Int) {
    RecentChatUpdate.getCachedContact(contactId)?.let {
        it.beautifulNumber = beautifulNumber
    }
    RecentChatRepo.updateBeautifulNumber(contactId, beautifulNumber)
}
