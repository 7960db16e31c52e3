/*
 * Saves the draft and unread count to the cached contact if present, and always to the database.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 更新缓存草稿信息
 */
suspend fun RecentManager.updateDraft(
    contactId: String,
    draft: String,
    unReadCount: Long,
) {
    RecentChatUpdate.getCachedContact(contactId)?.let {
        it.draft = draft
        it.unReadCount = unReadCount
        // Only the cached copy has aitSelf reset; the repository call gets just the draft and
        // count.
        it.aitSelf = 0 // 清除@自己标记
    }
    RecentChatRepo.updateDraft(contactId, draft, unReadCount)
}
