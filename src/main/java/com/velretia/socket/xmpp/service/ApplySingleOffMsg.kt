package com.velretia.socket.xmpp.service

import com.velretia.socket.model.OfflineMsg
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import kotlin.jvm.internal.Ref

/**
 * 单条离线消息：最近会话不存在或比该消息旧时，分发并应用该消息
 */
internal suspend fun applySingleOffMsg(
    msg: ChatMessage,
    single: OfflineMsg,
    newMsgId: Ref.ObjectRef<String?>
) {
    var recentCon = RecentChatUpdate.getCachedContact(msg.sessionId)
    if (recentCon == null) {
        // 缓存未命中时从数据库查询最近会话
        recentCon = DatabaseManager.getInstance().runInBackgroundQuery {
            currentRecentContact(msg)
        }
    }
    // Caches the contact whether it came from cache or database.
    recentCon?.let { RecentChatUpdate.setOfflineRecentCache(it) }
    // Applies only the user's own non-peel-off message newer than the contact; equal times are
    // skipped.
    if ((recentCon == null || recentCon.time < msg.createTime) && msg.isSelfMsg && !msg.isPeelOffMsg) {
        msg.offlineMsg = single.messageNum
        // Reports the applied id back through the caller's Ref.
        newMsgId.element = msg.id
        MessageProcessor.dispatch(msg)?.let { MessageProcessor.applyMessage(it) }
    }
}
