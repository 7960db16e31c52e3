package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 更新会话免打扰状态
 * @param id 会话id
 * @param chatDisturb 免打扰状态
 */
suspend fun RecentManager.updateChatDisturb(id: String, chatDisturb: Int) {
    // This is the same call as batchUpdateChatDisturb, with no RecentChatRepo write.
    RecentChatUpdate.updateRecentContactCache(
        id = id,
        chatDisturb = chatDisturb,
    )
}
