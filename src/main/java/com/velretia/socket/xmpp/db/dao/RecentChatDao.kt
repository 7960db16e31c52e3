package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.SessionTypeEnum
import contact.ContactIdSet
import kotlinx.coroutines.flow.Flow

/**
 * 最近会话表。chatDisturb：0 正常，1 免打扰，2 收进群助手
 */
@Dao
interface RecentChatDao {

    @Query("UPDATE RECENT_CHAT SET chatDisturb = :chatDisturb WHERE contactId IN (:ids)")
    suspend fun batchUpdateChatDisturbByIds(chatDisturb: Int, ids: List<String>): Int

    @Query("DELETE FROM RECENT_CHAT")
    suspend fun clearAllChat(): Int

    @Query("UPDATE RECENT_CHAT SET unReadCount = 0,secretUnReadCount = 0,aitSelf = 0,lastTimestamp = :time")
    suspend fun clearAllUnReadCount(time: Long): Int

    @Query("DELETE FROM RECENT_CHAT WHERE sessionType = :sessionType")
    suspend fun clearTypeChat(sessionType: String): Int

    @Query("UPDATE RECENT_CHAT SET unReadCount = 0,secretUnReadCount = 0,aitSelf = 0,lastTimestamp = :time WHERE contactId = :contactId")
    suspend fun clearUnReadCount(contactId: String, time: Long)

    @Query("DELETE FROM RECENT_CHAT WHERE contactId = :contactId")
    suspend fun deleteByChatId(contactId: String): Int

    @Query("DELETE FROM RECENT_CHAT WHERE contactId IN (:ids)")
    suspend fun deleteByChatIds(ids: List<String>): Int

    @Query("SELECT * FROM RECENT_CHAT WHERE contactId = :contactId")
    suspend fun findByChatId(contactId: String): RecentContact?

    @RawQuery
    suspend fun findByChatIds(query: SimpleSQLiteQuery): List<RecentContact>

    /**
     * Splits the comma-joined ids and binds one ? per id.
     */
    suspend fun findByChatIds(ids: String): List<RecentContact> {
        val list = ids.split(",")
        val sql = "SELECT * FROM RECENT_CHAT WHERE contactId IN (${list.joinToString(",") { "?" }})"
        return findByChatIds(SimpleSQLiteQuery(sql, list.toTypedArray()))
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(contacts: Array<RecentContact>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(contact: RecentContact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(contacts: List<RecentContact>)

    @Query("UPDATE RECENT_CHAT SET unReadCount = :count ,lastTimestamp = :time WHERE contactId = :contactId")
    suspend fun markUnread(contactId: String, count: Long, time: Long)

    @Query("SELECT * FROM RECENT_CHAT WHERE chatDisturb = 2 ORDER BY topTime DESC, time DESC")
    suspend fun queryAllChatHelper(): List<RecentContact>

    @Query("SELECT * FROM RECENT_CHAT ORDER BY topTime DESC, time DESC")
    suspend fun queryAllChats(): List<RecentContact>

    @RawQuery
    suspend fun queryAllChatsExcludeNos(query: SimpleSQLiteQuery): List<RecentContact>

    /**
     * Every chat but the service conversations (ContactIdSet), of one session type or, for null,
     * of all types; in list order.
     */
    suspend fun queryAllChatsExcludeNos(sessionType: SessionTypeEnum?): List<RecentContact> {
        val ids = ContactIdSet.getIds().toList()
        val args = ArrayList<Any>(ids)
        var sql = "SELECT * FROM RECENT_CHAT WHERE contactId NOT IN (${ids.joinToString(",") { "?" }})"
        if (sessionType != null) {
            sql += " AND sessionType = ?"
            args.add(sessionType.value)
        }
        sql += " ORDER BY topTime DESC, time DESC"
        return queryAllChatsExcludeNos(SimpleSQLiteQuery(sql, args.toArray()))
    }

    @Query("SELECT * FROM RECENT_CHAT WHERE chatDisturb != 2 ORDER BY topTime DESC, time DESC LIMIT :limit")
    fun queryAllPageChats(limit: Int): List<RecentContact>

    @Query("SELECT * FROM RECENT_CHAT WHERE chatDisturb IN (:chatDisturbs) ORDER BY topTime DESC, time DESC LIMIT :limit")
    fun queryAllPageChatsFlow(chatDisturbs: List<Int>, limit: Int): Flow<List<RecentContact>>

    @Query("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE sessionType = :sessionType AND chatDisturb <= 0")
    fun queryChatTypeUnReadNumTotal(sessionType: String): Flow<Long?>

    @Query("SELECT * FROM RECENT_CHAT WHERE contactId IN (:ids)")
    fun queryCustomGroupingToIds(ids: List<String>): Flow<List<RecentContact>>

    @Query("SELECT * FROM RECENT_CHAT WHERE chatDisturb == 2 ORDER BY time DESC LIMIT 1 OFFSET 0")
    suspend fun queryHelperLastMsg(): RecentContact?

    @Query("SELECT COUNT(*) FROM RECENT_CHAT WHERE chatDisturb = 2 AND unReadCount > 0")
    suspend fun queryMsgHelperUnReadNum(): Long?

    @Query("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE contactId = :contactId AND chatDisturb <= 0")
    suspend fun queryMsgUnReadNum(contactId: String): Long?

    @Query("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE chatDisturb <= 0")
    suspend fun queryMsgUnReadNumTotal(): Long?

    @Query("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE chatDisturb <= 0")
    fun queryMsgUnReadNumTotalFlow(): Flow<Long?>

    @Query("SELECT * FROM RECENT_CHAT WHERE chatDisturb IN (:chatDisturbs) ORDER BY topTime DESC, time DESC LIMIT :limit")
    suspend fun queryPageChats(chatDisturbs: List<Int>, limit: Int): List<RecentContact>

    @Query("SELECT * FROM RECENT_CHAT WHERE sessionType = :sessionType  ORDER BY topTime DESC, time DESC")
    suspend fun queryTypeAllChats(sessionType: String): List<RecentContact>

    @Query("SELECT * FROM RECENT_CHAT WHERE sessionType = :sessionType AND chatDisturb != 2 ORDER BY topTime DESC, time DESC LIMIT :limit")
    fun queryTypePageChats(sessionType: String, limit: Int): List<RecentContact>

    @Query("SELECT * FROM RECENT_CHAT WHERE sessionType = :sessionType AND chatDisturb IN (:chatDisturbs) ORDER BY topTime DESC, time DESC LIMIT :limit")
    fun queryTypePageChatsFlow(sessionType: String, chatDisturbs: List<Int>, limit: Int): Flow<List<RecentContact>>

    @Query("SELECT * FROM RECENT_CHAT WHERE fromNickname like :keyword OR account like :keyword")
    suspend fun searchLinkRecentContact(keyword: String): List<RecentContact>

    @Query("UPDATE RECENT_CHAT SET fromAvatar = :avatar WHERE contactId = :contactId")
    suspend fun updateAvatar(contactId: String, avatar: String)

    @Query("UPDATE RECENT_CHAT SET beautifulNumber = :beautifulNumber WHERE contactId = :contactId")
    suspend fun updateBeautifulNumber(contactId: String, beautifulNumber: Int)

    @Query("UPDATE RECENT_CHAT SET chatDisturb = :chatDisturb , lastTimestamp = :time WHERE contactId = :contactId")
    suspend fun updateChatDisturb(contactId: String, chatDisturb: Int, time: Long)

    @RawQuery
    suspend fun updateChatDisturb(query: SimpleSQLiteQuery): Int

    /**
     * One statement for all ids; returns the rows changed.
     */
    suspend fun updateChatDisturb(ids: List<String>, chatDisturb: Int, time: Long): Int {
        val args = ArrayList<Any>()
        args.add(chatDisturb)
        args.add(time)
        args.addAll(ids)
        val sql = "UPDATE RECENT_CHAT SET chatDisturb = ? , lastTimestamp = ? WHERE contactId IN (${ids.joinToString(",") { "?" }})"
        return updateChatDisturb(SimpleSQLiteQuery(sql, args.toArray()))
    }

    @Query("UPDATE RECENT_CHAT SET msgStatus = :state WHERE contactId = :contactId")
    suspend fun updateChatState(contactId: String, state: Int): Int

    @Query("UPDATE RECENT_CHAT SET draft = :draft,unReadCount = :unReadCount ,aitSelf = 0 WHERE contactId = :contactId")
    suspend fun updateDraft(contactId: String, draft: String, unReadCount: Long)

    @Query("UPDATE RECENT_CHAT SET fromAvatar = :avatar,fromNickname = :name,beautifulNumber=:count,chatDisturb = :state, top = :flag,topTime=:time WHERE contactId = :groupId")
    suspend fun updateGroupInfo(groupId: String, name: String, avatar: String, count: Int, flag: Boolean, time: Long, state: Int)

    @Query("UPDATE RECENT_CHAT SET groupMaxCount = :groupMaxCount WHERE contactId = :contactId")
    suspend fun updateGroupMaxCount(contactId: String, groupMaxCount: Int)

    @Query("UPDATE RECENT_CHAT SET lastMsg = :lastMsg,sendName = :sendName,lastTimestamp = :time WHERE contactId = :contactId")
    suspend fun updateLastMsg(contactId: String, lastMsg: String, sendName: String, time: Long)

    @Query("UPDATE RECENT_CHAT SET fromNickname = :name WHERE contactId = :contactId")
    suspend fun updateName(contactId: String, name: String)

    @Query("UPDATE RECENT_CHAT SET fromNickname = :name,nicknameEmoji = :remark WHERE contactId = :contactId")
    suspend fun updateName(contactId: String, name: String, remark: String)

    @Query("UPDATE RECENT_CHAT SET nickNameColour = :nickNameColour WHERE contactId = :contactId")
    suspend fun updateNickNameColour(contactId: String, nickNameColour: Int)

    @Query("UPDATE RECENT_CHAT SET top = :top,topTime=:topTime,lastTimestamp=:time WHERE contactId = :contactId")
    suspend fun updateSticky(contactId: String, top: Boolean, topTime: Long, time: Long)

    @Query("UPDATE RECENT_CHAT SET unReadCount = :count WHERE contactId = :contactId")
    suspend fun updateUnRead(contactId: String, count: Long)
}
