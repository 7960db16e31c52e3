/*
 * Drops the "team_helper" chat from the cache, then deletes it from the database and returns the
 * delete result.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 清空所有小助手会话
 * @return deleteByChatId 的结果
 */
suspend fun RecentManager.clearAllHelperChat() : Int {
    // 删除缓存
    RecentChatUpdate.removeRecentContactCache("team_helper")
    return RecentChatRepo.deleteByChatId("team_helper")
}
