/*
 * Updates a recent chat's display name, and optionally its emoji nickname, first on the cached
 * RecentChatUpdate object and then in the database through RecentChatRepo.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.RecentChatUpdate

/**
 * 更新会话表和内存缓存中的名称和昵称信息（同时更新数据库和缓存）
 * 
 * 直接修改 RecentChatUpdate 内存缓存中的会话对象
 * 
 * @param contactId 会话ID（联系人ID）
 * @param name 显示名称（备注名或昵称）
 * @param nicknameEmoji 昵称（可为null）
 */
internal suspend fun updateNameAndCache(
    contactId: String,
    nicknameEmoji: String?,
    name: String
) {
    // 直接更新缓存中的数据对象
    val cachedContact = RecentChatUpdate.getCachedContact(contactId)
    if (cachedContact != null) {
        cachedContact.fromNickname = name
        // A null nicknameEmoji keeps the cached value instead of clearing it.
        if (nicknameEmoji != null) {
            cachedContact.nicknameEmoji = nicknameEmoji
        }
    }

    // 更新数据库
    if (nicknameEmoji != null) {
        RecentChatRepo.updateName(contactId, name, nicknameEmoji)
    } else {
        // With no emoji, the two-argument overload writes only the name.
        RecentChatRepo.updateName(contactId, name)
    }
}
