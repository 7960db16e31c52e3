/*
 * Pins or unpins a chat: it loads the contact from the cache or else the database, returns if
 * neither has it, then writes the database before replacing the cache.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.cydario.commonlib.helper.ext.currentTimeMillis

/**
 * 会话置顶
 *
 * 逻辑流程：
 * 1. 先取缓存，没有再查数据库 -> 2. 更新数据库 -> 3. 最后更新缓存
 */
suspend fun RecentManager.batchUpdateTop(
    id: String,
    top: Boolean,
) {
    val recentContact = RecentChatUpdate.getCachedContact(id)
        ?: RecentChatRepo.findByChatId(id) ?: return

    recentContact.top = top
    // Pinning an already pinned chat keeps its earlier topTime, so its pin order stays the same.
    if (top && recentContact.topTime <= 0) {
        recentContact.topTime = currentTimeMillis() // 置顶时间
    }else if (!top) {
        recentContact.topTime = 0 // 取消置顶时间
    }
    recentContact.lastTimestamp = currentTimeMillis() // 更新最后时间戳
    RecentChatRepo.insertOrReplace(recentContact) // 更新数据库
    // 更新缓存
    RecentChatUpdate.replaceRecentContactCache(id, recentContact)
}
