package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 批量更新会话免打扰状态
 * @param id 会话ID
 * @param chatDisturb 免打扰状态
 */
suspend fun RecentManager.batchUpdateChatDisturb(
    id: String,
    chatDisturb: Int,
) {
    // Unlike batchUpdateTop, this function makes no RecentChatRepo call.
    RecentChatUpdate.updateRecentContactCache(
        id = id,
        chatDisturb = chatDisturb,
    )
}
