/*
 * Room DAO over the AIT_SELF_MESSAGE table, whose rows carry a status and an aitSelf flag. Status
 * updates apply to every row, to one contactId, or to one id. queryAllMessages and
 * queryMsgUnReadNumTotal use the same filter (status not 6 and aitSelf above 0), so the paged list
 * and the observed count cover the same rows. clearAllMessage removes only rows where both aitSelf
 * and important are 0, so it deletes more after cancelAllAitSelf has run.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import kotlinx.coroutines.flow.Flow

@Dao
interface AitMessageDao {

    /**
     * 插入或替换 - 艾特消息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(messages: List<AitSelfMessage>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM AIT_SELF_MESSAGE WHERE id = :id")
    suspend fun queryMessage(id: String): AitSelfMessage?

    // 清空所有状态
    @Query("UPDATE AIT_SELF_MESSAGE SET status = :status")
    suspend fun clearUnReadCount(status: Int)

    // 根据会话id清空状态
    @Query("UPDATE AIT_SELF_MESSAGE SET status = :status WHERE contactId = :chatId")
    suspend fun clearUnReadCount(chatId: String, status: Int)

    // 更新消息状态
    @Query("UPDATE AIT_SELF_MESSAGE SET status = :status WHERE id = :id")
    suspend fun updateMessageState(id: String, status: Int)

    // 取消所有艾特状态
    @Query("UPDATE AIT_SELF_MESSAGE SET aitSelf = 0")
    suspend fun cancelAllAitSelf()

    // 更新已艾特状态
    @Query("UPDATE AIT_SELF_MESSAGE SET aitSelf = :aitSelf WHERE id = :id")
    suspend fun updateAitSelf(id: String,aitSelf:Int)

    // 分页查询艾特消息
    @Query("SELECT * FROM AIT_SELF_MESSAGE WHERE status != 6 AND aitSelf > 0 ORDER BY time DESC LIMIT :limit OFFSET :offset")
    suspend fun queryAllMessages(limit: Int, offset: Int): List<AitSelfMessage>

    // 清空艾特信息
    @Query("DELETE FROM AIT_SELF_MESSAGE WHERE aitSelf = 0 AND important = 0")
    suspend fun clearAllMessage()

    /**
     * Returns the number of rows removed, which is 0 when the id is absent.
     */
    @Query("DELETE FROM AIT_SELF_MESSAGE WHERE id = :id")
    suspend fun deleteId(id: String): Int

    /**
     * Not suspend: Room re-runs the count and emits again whenever the table changes. With limit
     * 20, a total of 45 means three pages of queryAllMessages.
     */
    @Query("SELECT COUNT(*) FROM AIT_SELF_MESSAGE WHERE status != 6 AND aitSelf > 0")
    fun queryMsgUnReadNumTotal(): Flow<Long>
}
