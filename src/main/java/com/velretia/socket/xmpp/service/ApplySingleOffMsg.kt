/*
 * Applies the offline messages of one chat. The single newMsg is dispatched under the process lock
 * for its session when it is newer than the cached or stored recent contact. The messages in
 * newSocketMessage then go to the home offline path as one batch. The overloads share lastMsgId,
 * so the message applied singly is left out of the batch. Last, an offline ack is sent, or, if the
 * database is closing, the batch is saved to preferences instead.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.model.OfflineMsg
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import kotlin.jvm.internal.Ref
import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.cydario.commonlib.helper.gson.toJsonString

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
    recentCon?.let { RecentChatUpdate.setOfflineRecentCache(it) }
    // Example: a contact time of 100 and a createTime of 150 dispatch the message, while equal
    // times skip it.
    if ((recentCon == null || recentCon.time < msg.createTime) && msg.isSelfMsg && !msg.isPeelOffMsg) {
        msg.offlineMsg = single.messageNum
        newMsgId.element = msg.id
        MessageProcessor.dispatch(msg)?.let { MessageProcessor.applyMessage(it) }
    }
}

internal suspend fun applySingleOffMsg(offlineMsg: OfflineMsg, ownerId: String, sessionId: String) {
    val msgAckId = Ref.ObjectRef<ChatMessage>()
    val lastMsgId = Ref.ObjectRef<String?>()
    offlineMsg.newMsg?.let {
        // User id 106 is rewritten before the lock and dispatch see the message.
        if (it.userId == "106"){ // 特殊处理
            it.userId = "team_1000"
        }
        MessageProcessor.withProcessLock(it.sessionId) { applySingleOffMsg(it, offlineMsg, lastMsgId) }
    }
    val applyHomeList = arrayListOf<ChatMessage>()
    val chatId = offlineMsg.groupId ?: offlineMsg.fromUserId
    logw("HomeOffMsg ${"chatId = $chatId" + "=>" + offlineMsg.newSocketMessage?.joinToString(",", transform = singleOffMsgIdSelector)}")
    // The list is walked last to first, so if several ids match receiptMsgId, the earliest one in
    // the list ends up as the ack message.
    offlineMsg.newSocketMessage?.reversed()?.forEach {
        if (offlineMsg.receiptMsgId == it.id) msgAckId.element = it
        // Skips the id stored by the single-message path, so that message is not applied twice.
        if (it.isSelfMsg && !it.isPeelOffMsg && lastMsgId.element != it.id) applyHomeList.add(it)
    }
    if (applyHomeList.isNotEmpty()) {
        EMHandlerMessage.applyHomeOfflineMsg(applyHomeList.toTypedArray(), ownerId = ownerId, unReadCount = 0)
    }
    // While the database is closing no ack is sent, and ownerId is set on each message before
    // saving so they can be restored.
    if (DatabaseManager.getInstance().isClosing) {
        loge("------${applyHomeList.map { it.id }.toJsonString()}\n首页离线消息已到达,数据库正在关闭，暂存本地待恢复-----", "offlineMsg")
        applyHomeList.forEach { it.ownerId = ownerId }
        MessageBatchProcessor.savePrefs(applyHomeList)
    } else {
        EMHandlerMessage.sendOfflineAckMessage(sessionId, offlineMsg, msgAckId.element)
    }
}
