package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.RecentChatDao
import com.velretia.socket.xmpp.db.dbGuard
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import kotlinx.coroutines.flow.Flow

object RecentChatRepo {
    /**
     * Fetched on every call, as in ChatMessageRepo, so an account switch reaches the new database.
     */
    private fun getDao(): RecentChatDao = DatabaseManager.getInstance().getOrCreate().recentChatDao()

    suspend fun batchUpdateChatDisturbByIds(chatDisturb: Int, ids: List<String>): Int =
        getDao().batchUpdateChatDisturbByIds(chatDisturb, ids)

    suspend fun clearAllChat(): Int = getDao().clearAllChat()

    suspend fun clearTypeChat(sessionType: String): Int = getDao().clearTypeChat(sessionType)

    suspend fun clearUnReadCount(contactId: String) {
        getDao().clearUnReadCount(contactId, currentTimeMillis())
    }

    suspend fun deleteByChatId(contactId: String): Int = getDao().deleteByChatId(contactId)

    suspend fun deleteByChatIds(ids: List<String>): Int = getDao().deleteByChatIds(ids)

    suspend fun findByChatId(contactId: String): RecentContact? = getDao().findByChatId(contactId)

    suspend fun insertOrReplace(contact: RecentContact) {
        getDao().insertOrReplace(contact)
    }

    suspend fun queryAllChats(): List<RecentContact> = getDao().queryAllChats()

    suspend fun queryAllChatsExcludeNos(sessionType: SessionTypeEnum?): List<RecentContact> =
        getDao().queryAllChatsExcludeNos(sessionType)

    fun queryAllPageChatsFlow(chatDisturbs: List<Int>, limit: Int): Flow<List<RecentContact>> =
        getDao().queryAllPageChatsFlow(chatDisturbs, limit).dbGuard()

    fun queryCustomGroupingToIds(ids: List<String>): Flow<List<RecentContact>> =
        getDao().queryCustomGroupingToIds(ids).dbGuard()

    suspend fun queryHelperLastMsg(): RecentContact? = getDao().queryHelperLastMsg()

    suspend fun queryMsgHelperUnReadNum(): Long = getDao().queryMsgHelperUnReadNum() ?: 0L

    suspend fun queryMsgUnReadNum(contactId: String): Long = getDao().queryMsgUnReadNum(contactId) ?: 0L

    suspend fun queryPageChats(chatDisturbs: List<Int>, limit: Int): List<RecentContact> =
        getDao().queryPageChats(chatDisturbs, limit)

    suspend fun queryTypeAllChats(sessionType: String): List<RecentContact> = getDao().queryTypeAllChats(sessionType)

    fun queryTypePageChatsFlow(sessionType: String, chatDisturbs: List<Int>, limit: Int): Flow<List<RecentContact>> =
        getDao().queryTypePageChatsFlow(sessionType, chatDisturbs, limit).dbGuard()

    suspend fun updateAvatar(contactId: String, avatar: String) {
        getDao().updateAvatar(contactId, avatar)
    }

    suspend fun updateBeautifulNumber(contactId: String, beautifulNumber: Int) {
        getDao().updateBeautifulNumber(contactId, beautifulNumber)
    }

    suspend fun updateChatDisturb(ids: List<String>, chatDisturb: Int): Int =
        getDao().updateChatDisturb(ids, chatDisturb, currentTimeMillis())

    suspend fun updateDraft(contactId: String, draft: String, unReadCount: Long) {
        getDao().updateDraft(contactId, draft, unReadCount)
    }

    suspend fun updateGroupMaxCount(contactId: String, groupMaxCount: Int) {
        getDao().updateGroupMaxCount(contactId, groupMaxCount)
    }

    suspend fun updateLastMsg(contactId: String, lastMsg: String, sendName: String) {
        getDao().updateLastMsg(contactId, lastMsg, sendName, currentTimeMillis())
    }

    suspend fun updateName(contactId: String, name: String) {
        getDao().updateName(contactId, name)
    }

    suspend fun updateName(contactId: String, name: String, nicknameEmoji: String) {
        getDao().updateName(contactId, name, nicknameEmoji)
    }

    suspend fun updateSticky(contactId: String, top: Boolean, topTime: Long) {
        getDao().updateSticky(contactId, top, topTime, currentTimeMillis())
    }
}
