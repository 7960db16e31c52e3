package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import com.velretia.socket.xmpp.db.repo.RecentChatRepo
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import kotlinx.coroutines.flow.Flow

/**
 * 最近会话（首页会话列表）：数据库里的 recent_chat 加上 RecentChatUpdate 的内存缓存。
 * 名字带 Locked 的方法由已持有会话锁（MessageProcessor.withProcessLock）的调用方使用。
 */
class RecentManager private constructor() {

    companion object {
        /** 群助手会话 */
        const val GROUP_HELPER = "team_helper"

        /** 一次查询的会话数上限 */
        private const val PAGE_LIMIT = 2000

        @get:JvmName("instance")
        val instance: RecentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecentManager() }

        fun getInstance(): RecentManager = instance
    }

    // ---------------- 读取 ----------------

    /** 数据库中的会话（不经缓存） */
    suspend fun getRecentContact(id: String): RecentContact? = RecentChatRepo.findByChatId(id)

    suspend fun getAllRecentContacts(): List<RecentContact> = RecentChatRepo.queryAllChats()

    /** 除系统会话（ContactIdSet）外的全部会话，sessionType 为 null 时不分类型 */
    suspend fun getAllChatsExcludeNos(sessionType: SessionTypeEnum? = null): List<RecentContact> =
        RecentChatRepo.queryAllChatsExcludeNos(sessionType)

    /** 首页之外的会话选择列表：不含收进群助手的群 */
    suspend fun getPageChats(sessionType: SessionTypeEnum? = null): List<RecentContact> =
        if (sessionType == null) RecentChatRepo.queryPageChats(listOf(0, 1), PAGE_LIMIT)
        else RecentChatRepo.queryTypeAllChats(sessionType.value).filter { it.chatDisturb != 2 }

    /**
     * 会话列表：category 0 为首页（不含收进群助手的群），1 为群助手里的群，其它为全部
     */
    fun getPageChatsFlow(category: Int, sessionType: SessionTypeEnum?): Flow<List<RecentContact>> {
        val chatDisturbs = when (category) {
            0 -> listOf(0, 1)
            1 -> listOf(2)
            else -> listOf(0, 1, 2)
        }
        return if (sessionType == null) RecentChatRepo.queryAllPageChatsFlow(chatDisturbs, PAGE_LIMIT)
        else RecentChatRepo.queryTypePageChatsFlow(sessionType.value, chatDisturbs, PAGE_LIMIT)
    }

    fun getCustomGroupingToIds(ids: List<String>): Flow<List<RecentContact>> = RecentChatRepo.queryCustomGroupingToIds(ids)

    /** 未读数（免打扰的会话不计） */
    suspend fun getMsgUnReadNum(id: String): Long = RecentChatRepo.queryMsgUnReadNum(id)

    suspend fun getHelperLastMsg(): RecentContact? = RecentChatRepo.queryHelperLastMsg()

    // ---------------- 保存 ----------------

    suspend fun saveRecentContactLocked(contact: RecentContact) {
        RecentChatRepo.insertOrReplace(contact)
    }

    /** 保存并放入缓存 */
    suspend fun saveRecentContact(contact: RecentContact) {
        MessageProcessor.withProcessLock(contact.contactId) {
            saveRecentContactLocked(contact)
            RecentChatUpdate.replaceRecentContactCache(contact.contactId, contact)
        }
    }

    suspend fun updateRecentContact(contact: RecentContact) {
        saveRecentContactLocked(contact)
    }

    // ---------------- 未读 ----------------

    suspend fun clearUnReadCountLocked(id: String) {
        RecentChatUpdate.getCachedContact(id)?.apply {
            unReadCount = 0
            secretUnReadCount = 0
            aitSelf = 0
        }
        RecentChatRepo.clearUnReadCount(id)
    }

    suspend fun clearUnReadCount(id: String) {
        MessageProcessor.withProcessLock(id) { clearUnReadCountLocked(id) }
    }

    // ---------------- 删除 ----------------

    /** 删除会话；isDeleteMessage 时连同它的消息 */
    suspend fun deleteRecentLocked(id: String, isDeleteMessage: Boolean = false) {
        RecentChatUpdate.removeRecentContactCache(id)
        RecentChatRepo.deleteByChatId(id)
        if (isDeleteMessage) {
            MessageBatchProcessor.removeSessionCache(id)
            ChatMessageRepo.deleteChatId(id)
        }
    }

    suspend fun deleteRecent(id: String, isDeleteMessage: Boolean = false) {
        MessageProcessor.withProcessLock(id) { deleteRecentLocked(id, isDeleteMessage) }
    }

    /** 删除这些会话（如被删除的好友） */
    suspend fun clearChats(ids: List<String>) {
        if (ids.isEmpty()) return
        ids.forEach { RecentChatUpdate.removeRecentContactCache(it) }
        RecentChatRepo.deleteByChatIds(ids)
    }

    suspend fun clearAllChat(): Int {
        RecentChatUpdate.clearCache()
        return RecentChatRepo.clearAllChat()
    }

    /** 删除某一类型（单聊/群聊）的全部会话 */
    suspend fun clearTypeChat(sessionType: String): Int {
        RecentChatRepo.queryTypeAllChats(sessionType).forEach { RecentChatUpdate.removeRecentContactCache(it.contactId) }
        return RecentChatRepo.clearTypeChat(sessionType)
    }

    // ---------------- 属性 ----------------

    /** 置顶状态取反 */
    suspend fun setSticky(contact: RecentContact) {
        updateSticky(contact.contactId, !contact.top, if (!contact.top) currentTimeMillis() else 0L)
    }

    suspend fun updateSticky(id: String, top: Boolean, topTime: Long) {
        RecentChatUpdate.getCachedContact(id)?.apply {
            this.top = top
            this.topTime = topTime
        }
        RecentChatRepo.updateSticky(id, top, topTime)
    }

    suspend fun batchUpdateTopByIds(top: Boolean, ids: List<String>) {
        ids.forEach { batchUpdateTop(it, top) }
    }

    suspend fun batchUpdateChatDisturbByIds(chatDisturb: Int, ids: List<String>) {
        if (ids.isEmpty()) return
        ids.forEach { batchUpdateChatDisturb(it, chatDisturb) }
        RecentChatRepo.batchUpdateChatDisturbByIds(chatDisturb, ids)
    }

    /** 免打扰（0 关闭，1 免打扰，2 收进群助手） */
    suspend fun updateChatDisturb(ids: List<String>, chatDisturb: Int) {
        if (ids.isEmpty()) return
        ids.forEach { updateChatDisturb(it, chatDisturb) }
        RecentChatRepo.updateChatDisturb(ids, chatDisturb)
        updateGroupHelper()
    }

    /** 会话头像和名称 */
    suspend fun updateRecentInfo(id: String, portrait: String?, name: String?) {
        if (portrait != null) updateAvatar(id, portrait)
        if (name != null) updateNameAndCache(id, null, name)
    }

    suspend fun updateNameAndNotifyUI(id: String, name: String, nicknameEmoji: String?) {
        updateNameAndCache(id, nicknameEmoji, name)
    }

    suspend fun updateBeautifulNumberAndNotifyUI(id: String, beautifulNumber: Int) {
        updateBeautifulNumber(id, beautifulNumber)
    }

    suspend fun updateGroupMaxCount(id: String, groupMaxCount: Int) {
        RecentChatUpdate.getCachedContact(id)?.groupMaxCount = groupMaxCount
        RecentChatRepo.updateGroupMaxCount(id, groupMaxCount)
    }

    /** 会话最后一条消息改为会话里现存的最后一条（删除消息后） */
    suspend fun updateLastMessage(id: String) {
        // Room answers null when the chat has no message left
        val last: ChatMessage? = ChatMessageRepo.queryLastChatMessage(id)
        updateLastMsgAndCache(id, last?.getRecentLastMsg() ?: "", last?.fromNick ?: "")
    }

    /** 清空会话消息后 */
    suspend fun updateMessage(id: String) {
        MessageBatchProcessor.removeSessionCache(id)
        updateLastMsgAndCache(id, "", "")
    }

    // ---------------- 群助手 ----------------

    /**
     * 把 groupId 的群放进群助手（chatDisturb 2）或移出，然后按群助手里的群重算"群助手"会话：
     * 最后一条为其中最新的会话，未读为有未读的群数。群助手关闭或其中没有群时删除它。
     */
    suspend fun updateGroupHelper(groupId: String? = null, chatDisturb: Int = 2) {
        if (groupId != null) {
            RecentChatUpdate.updateRecentContactCache(groupId, chatDisturb)
            RecentChatRepo.updateChatDisturb(listOf(groupId), chatDisturb)
        }
        updateGroupHelper(null, null as RecentContact?)
    }

    suspend fun updateGroupHelper(groupId: String?, helper: RecentContact?) {
        if (groupId != null) {
            RecentChatUpdate.updateRecentContactCache(groupId, 2)
            RecentChatRepo.updateChatDisturb(listOf(groupId), 2)
        }
        MessageProcessor.withProcessLock(GROUP_HELPER) {
            val last = RecentChatRepo.queryHelperLastMsg()
            if (!ConfigOptions.groupHelper || last == null) {
                deleteRecentLocked(GROUP_HELPER)
                return@withProcessLock
            }
            val contact = helper ?: RecentChatUpdate.getCachedContact(GROUP_HELPER)
            ?: RecentChatRepo.findByChatId(GROUP_HELPER) ?: RecentContact().apply {
                contactId = GROUP_HELPER
                ownerId = ConfigOptions.getLoginId()
                sessionType = SessionTypeEnum.Team.value
                fromNickname = "群助手"
            }
            contact.lastMsg = last.lastMsg
            contact.msgType = last.msgType
            contact.sendName = last.getFromNick()
            contact.time = last.time
            contact.msgStatus = last.msgStatus
            contact.unReadCount = RecentChatRepo.queryMsgHelperUnReadNum()
            contact.chatDisturb = 0
            contact.lastTimestamp = currentTimeMillis()
            saveRecentContactLocked(contact)
            RecentChatUpdate.replaceRecentContactCache(GROUP_HELPER, contact)
        }
    }

    // ---------------- 离线消息拉取时间 ----------------

    /**
     * 会话离线消息已拉到的时间；Long.MIN_VALUE 表示已拉完
     */
    fun saveOfflineMsgTime(chatId: String, time: Long) {
        DatabaseManager.getInstance().getOrCreate().openHelper.writableDatabase
            .execSQL("INSERT OR REPLACE INTO offline_msg_time (chatId, lastPullTime) VALUES (?, ?)", arrayOf<Any>(chatId, time))
    }

    fun getOfflineMsgTime(chatId: String): Long? {
        DatabaseManager.getInstance().getOrCreate().openHelper.readableDatabase
            .query("SELECT lastPullTime FROM offline_msg_time WHERE chatId = ?", arrayOf<Any>(chatId)).use {
                return if (it.moveToFirst() && it.getLong(0) != Long.MIN_VALUE) it.getLong(0) else null
            }
    }

    /** 重新连接后离线消息从头拉 */
    fun resetOfflineTime() {
        DatabaseManager.getInstance().getOrCreate().openHelper.writableDatabase.execSQL("DELETE FROM offline_msg_time")
    }
}
