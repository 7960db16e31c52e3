/*
 * Updates a recent chat's last message in two places. The object held in the RecentChatUpdate
 * cache is changed in place, so readers of that object see the change at once. RecentChatRepo then
 * writes the same text and sender name to the database.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.cydario.commonlib.helper.ext.currentTimeMillis

/**
 * 更新会话表和内存缓存中的最后一条消息（同时更新数据库和缓存）
 * 
 * 直接修改 RecentChatUpdate 内存缓存中的会话对象
 * 
 * @param contactId 会话ID（联系人ID）
 * @param lastMsg 最后一条消息内容
 * @param sendName 发送者名称
 */
internal suspend fun updateLastMsgAndCache(
    contactId: String,
    lastMsg: String,
    sendName: String
) {
    // 直接更新缓存中的数据对象
    val cachedContact = RecentChatUpdate.getCachedContact(contactId)
    // A contact that is not cached is skipped, so only its database row changes.
    if (cachedContact != null) {
        cachedContact.lastMsg = lastMsg
        cachedContact.sendName = sendName
        // The cache timestamp comes from the local clock here, but the repository call gets no
        // timestamp.
        cachedContact.lastTimestamp = currentTimeMillis()
    }

    // 更新数据库
    RecentChatRepo.updateLastMsg(contactId, lastMsg, sendName)
}
