/*
 * Reads, pages, counts, updates and deletes the chat messages in the MESSAGE table through Room,
 * keyed mostly by contactId and ordered by createTime. Paging uses a createTime cursor: callers
 * pass the createTime of the last row they hold, then take the next rows below it in descending
 * order or above it in ascending order. The concrete overloads run on top of the annotated ones in
 * two ways. Some build a SimpleSQLiteQuery with one "?" per value and hand it to a @RawQuery
 * method. The others call a batched DELETE of 800 rows at a time in a loop, suspending 10 ms
 * between batches, until a batch removes nothing.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import kotlinx.coroutines.delay

/**
 * Room generates the bodies of the annotated members. The members with bodies are plain interface
 * methods that call those generated ones, so they run inside whatever coroutine calls them.
 */
@Dao
interface ChatMessageDao  {

    /**
     * 查询单个数据
     * @param msgId String
     * @return ChatMessage?
     */
    @Query("SELECT * FROM MESSAGE WHERE id = :msgId")
    suspend fun findByMsgId(msgId: String): ChatMessage?

    @RawQuery
    suspend fun findByMsgIds(query: SimpleSQLiteQuery): List<ChatMessage>

    /**
     * Splits a comma-separated id string and builds an IN list with one placeholder per id. For
     * example, "a,b,c" becomes "IN (?,?,?)" with the arguments [a, b, c]. The ids are bound
     * exactly as split, without trimming, so duplicates only repeat a placeholder and still match
     * each row once.
     */
    suspend fun findByMsgIds(msgIds: String): List<ChatMessage>{
        var ids = msgIds.split(",")
        var params = ids.map {
            "?"
        }.joinToString(",")
        // The values are bound as arguments instead of being pasted into the SQL. Only the
        // placeholder list is built as text.
        var sql = "SELECT * FROM MESSAGE WHERE id IN ($params)"
        var args :ArrayList<String> = ArrayList()
        args.addAll(ids)
        // The arguments go in the same order as the placeholders. This calls the @RawQuery
        // overload above, which maps each result row to a ChatMessage.
        return findByMsgIds(SimpleSQLiteQuery(sql,args.toArray()))
    }

    /**
     * 查询特殊角色记录
     * @param chatId String
     * @param userId String
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND userId = :userId ORDER BY createTime DESC")
    suspend fun queryChatMessageSpecial(chatId: String, userId: String): List<ChatMessage>

    /**
     * 分页查询小于某一时间的记录
     * @param chatId String
     * @param time Long
     * @param size Int
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND createTime < :time ORDER BY createTime DESC LIMIT :size")
    suspend fun queryPageChatMessages(chatId: String, time:Long, size: Int): List<ChatMessage>

    /**
     * 分页查询指定用户小于某一时间的记录
     * @param chatId String
     * @param time Long
     * @param size Int
     * @param anchor String
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND userId = :anchor AND createTime < :time ORDER BY createTime DESC LIMIT :size")
    suspend fun queryPageChatAnchorMessages(chatId: String, time:Long, size: Int, anchor:String): List<ChatMessage>

    /**
     * 查询大于等于某一时间的记录
     * @param chatId String
     * @param specifiedTime Long
     * @param limit Int
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND createTime >= :specifiedTime ORDER BY createTime ASC LIMIT :limit")
    suspend fun getGreaterOrEqualData(chatId: String, specifiedTime: Long, limit: Int): List<ChatMessage>

    /**
     * 分页查询大于某一时间的记录
     * @param chatId String
     * @param time Long
     * @param size Int
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND createTime > :time ORDER BY createTime ASC LIMIT :size")
    suspend fun queryDownPageChatMessages(chatId: String, time: Long, size: Int): List<ChatMessage>

    /**
     * 查询小于某一时间的记录
     * @param chatId String
     * @param specifiedTime Long
     * @param limit Int
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND createTime < :specifiedTime ORDER BY createTime DESC LIMIT :limit OFFSET 0")
    suspend fun getLessData(chatId: String, specifiedTime: Long, limit: Int): List<ChatMessage>

    /**
     * 查询某个对话中属于某个buildingId的消息
     * @param chatId String 对话ID
     * @param buildingId String
     * @param time Long 截止时间
     * @return List<ChatMessage>
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND (buildingId = :buildingId OR id = :buildingId) AND createTime <= :time ORDER BY createTime ASC")
    suspend fun queryBuildingChatMessages(chatId: String, buildingId:String, time: Long): List<ChatMessage>

    /**
     * 查询某个对话指定类型的最后一条消息
     * @param chatId String
     * @return ChatMessage?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType = :type ORDER BY createTime DESC LIMIT 1 OFFSET 0")
    suspend fun queryLastCallChatMessage(chatId: String, type:Int = MsgTypeEnum.videoCall.type): ChatMessage?

    /**
     * 查询某个对话指定类型的最后一条消息
     * @param chatId String
     * @return ChatMessage?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType = :type ORDER BY createTime DESC LIMIT 1 OFFSET 0")
    suspend fun queryLastGroupCallChatMessage(chatId: String, type:Int = MsgTypeEnum.GroupVoiceCall.type): ChatMessage?

    /**
     * 查询某个对话的最后一条消息
     * @param chatId String
     * @return ChatMessage?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId ORDER BY createTime DESC LIMIT 1 OFFSET 0")
    suspend fun queryLastChatMessage(chatId: String): ChatMessage?

    /**
     * 查询某个对话最后一条已读消息
     * @param chatId String
     * @return ChatMessage?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND messageState = 6  AND direct = 0 ORDER BY createTime DESC LIMIT 1 OFFSET 0")
    suspend fun queryLastReadChatMessage(chatId: String): ChatMessage?

    /**
     * 查询某个对话的媒体消息
     * @param chatId String
     * @return List<ChatMessage>?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType IN(1,3,26) ORDER BY createTime DESC LIMIT 200 OFFSET 0")
    suspend fun queryMediaChatMessages(chatId: String): List<ChatMessage>?

    /**
     * 查询某个对话最早的一条withdrawDouble或withdrawDoubleTeam类型消息
     * @param chatId String 对话ID
     * @return ChatMessage?
     */
    @RawQuery
    suspend fun queryFirstWithdrawDoubleChatMessage(query: SimpleSQLiteQuery): ChatMessage?

    suspend fun queryFirstWithdrawDoubleChatMessage(chatId: String): ChatMessage?{
        // The list is typed Any because it mixes the String contactId with the Int type codes. The
        // order must match the three placeholders: the contactId first, then the two IN values.
        var args :ArrayList<Any> = ArrayList()
        args.add(chatId)
        args.add(MsgTypeEnum.withdrawDouble.type)
        args.add(MsgTypeEnum.withdrawDoubleTeam.type)
        // Ascending order with LIMIT 1 picks the row with the earliest createTime among the two
        // types, or null when the contact has none.
        var sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType IN (?,?) ORDER BY createTime ASC LIMIT 1 OFFSET 0"
        return queryFirstWithdrawDoubleChatMessage(SimpleSQLiteQuery(sql,args.toArray()))
    }

    /**
     * Returns every contactId that has at least one stored message, each listed once.
     */
    @Query("SELECT DISTINCT contactId FROM MESSAGE")
    suspend fun getAllContactIds(): List<String>

    /**
     * 批量删除数据
     * @param messages Array<out ChatMessage>
     */
    @Delete
    suspend fun deleteMessages(messages: Array<out ChatMessage>): Int?

    @RawQuery
    suspend fun deleteMsgId(query: SimpleSQLiteQuery): Int?

    suspend fun deleteMsgId(msgIds: String): Int?{
        // Loads the rows for the given ids first, then deletes those entities through @Delete. Ids
        // with no row are skipped, and the result is the number of rows Room reports as removed.
        return deleteMessages(findByMsgIds(msgIds).toTypedArray())
    }
    /**
     * 删除小于某一时间的记录
     * @param chatId String
     * @param time Long
     * @param batchSize Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId AND createTime < :time ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun deleteToTime(chatId: String, time: Long, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteToTime(chatId: String, time: Long): Int? {
        // The batched query deletes at most 800 of the oldest rows with createTime strictly below
        // time. A row stamped exactly at time is kept.
        var ret = 0
        while (true) {
            // For example, 1,700 matching rows give the batch results 800, 800, 100 and then 0.
            // That makes four queries and three delays, and the method returns 1700.
            val deletedRows = deleteToTime(chatId, time, 800)
            if (deletedRows > 0){
                // The 10 ms suspension happens only after a batch that removed rows, so the final
                // empty batch ends the loop without waiting.
                delay(10)
            }
            ret += deletedRows
            // The zero batch is added before the break. The total therefore counts only rows that
            // were actually removed.
            if (deletedRows <= 0) break
        }
        return ret
    }

    /**
     * 删除该对话
     * @param chatId String
     * @param batchSize Int
     * @return Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId ORDER BY createTime LIMIT :batchSize )")
    suspend fun deleteChatId(chatId:String, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteChatId(chatId:String): Int? {
        // Deletes every message of the contact, oldest first. ORDER BY createTime has no
        // direction, which SQLite treats as ascending. The loop runs until the contact has no rows
        // left.
        var ret = 0
        while (true) {
            val deletedRows = deleteChatId(chatId, 800)
            if (deletedRows > 0){
                delay(10)
            }
            ret += deletedRows
            if (deletedRows <= 0) break
        }
        return ret
    }

    /**
     * 删除该对话, 给定时间之前的消息
     * @param chatId String
     * @param batchSize Int
     * @return Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId AND createTime <= :time ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun clearChatRecords(chatId: String, time: Long, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms
    suspend fun clearChatRecords(chatId: String, time: Long) {
        // Works like deleteToTime, with two differences. It uses <=, so rows stamped exactly at
        // time are removed too. It also discards the per-batch counts and returns nothing.
        while (true) {
            val deletedRows = clearChatRecords(chatId, time, 800)
            if (deletedRows > 0){
                delay(10)
            }
            if (deletedRows <= 0) break
        }
    }

    /**
     * 删除该对话的已读消息
     * @param chatId String
     * @param batchSize Int
     * @return Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId AND messageState = 6 ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun deleteChatIdRead(chatId: String, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteChatIdRead(chatId: String, isOut: Boolean): Int? {
        // Each batch removes up to 800 of the contact's rows whose messageState equals 6, oldest
        // first. The total is returned once a batch finds none.
        var ret = 0
        while (true) {
            val deletedRows = deleteChatIdRead(chatId, 800)
            if (deletedRows > 0){
                delay(10)
            }
            ret += deletedRows
            if (deletedRows <= 0) break
        }
        return ret
    }

    /**
     * 删除某种类型的消息
     * @param chatId String
     * @param msgType Int
     * @return Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId AND contentType = :msgType ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun deleteAllMessageType(chatId: String, msgType: Int, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteAllMessageType(chatId: String, msgType: Int): Int? {
        // Removes every row of one contentType in the contact, in batches of 800. It returns the
        // sum of all batches.
        var ret = 0
        while (true) {
            val deletedRows = deleteAllMessageType(chatId, msgType, 800)
            if (deletedRows > 0){
                delay(10)
            }
            ret += deletedRows
            if (deletedRows <= 0) break
        }
        return ret
    }

    /**
     * 清理多个聊天内容
     * @param chatIds List<String>
     * @return Int
     */
    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId IN (:chatIds) ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun deleteChatIds(chatIds:List<String>, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteChatIds(chatIds:List<String>): Int? {
        // Room expands the list into IN (...). Each batch takes the 800 oldest rows across all the
        // listed contacts together, not 800 per contact.
        var ret = 0
        while (true) {
            val deletedRows = deleteChatIds(chatIds, 800)
            if (deletedRows > 0){
                delay(10)
            }
            ret += deletedRows
            if (deletedRows <= 0) break
        }
        return ret
    }


    /**
     * 获取消息数量超过某个数值的聊天contactId
     * @param maxCount 阈值
     */
    @Query("SELECT contactId FROM MESSAGE GROUP BY contactId HAVING COUNT(*) > :maxCount")
    suspend fun getOverCapacityChatIds(maxCount: Int): List<String>

    /**
     * 批量插入数据
     * @param messages Array<out ChatMessage>
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(messages: Array<out ChatMessage>)


    /**
     * 批量插入数据
     * @param messages List<ChatMessage>
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(messages: List<ChatMessage>)

    /**
     * 将某个对话中指定用户在给定时间之前的消息更新为指定状态
     * @param chatId String
     */
    @Query("UPDATE MESSAGE SET messageState = :msgState WHERE contactId = :chatId  AND userId = :userId AND createTime <= :time AND messageState != 4 AND direct = 0")
    suspend fun updateTimeMessageState(chatId: String, userId:String?, msgState :Int, time: Long)

    /**
     * 根据contactId和id更新消息状态
     * @param chatId String
     * @param msgState Int
     * @param msgId String
     */
    @Query("UPDATE MESSAGE SET messageState = :msgState WHERE contactId = :chatId AND id = :msgId")
    suspend fun updateMessageState(chatId: String?, msgState :Int, msgId :String?)

    /**
     * 更新单个消息content
     */
    @Query("UPDATE MESSAGE SET message = :content WHERE contactId = :chatId AND id = :msgId")
    suspend fun updateMessageContent(chatId: String?, content :String?, msgId :String?)

    /**
     * 查询本地数据库某个对话的消息总数
     * @param chatId String
     * @return Long
     */
    @Query("SELECT COUNT(*) FROM MESSAGE WHERE contactId = :chatId")
    suspend fun getMsgNumTotal(chatId: String): Long

    /**
     * 查询本地数据库某个对话的未读消息总数
     * @param chatId String
     * @return Long
     */
    @Query("SELECT COUNT(*) FROM MESSAGE WHERE contactId = :chatId AND messageState != :msgState AND direct = 1")
    suspend fun getUnReadMsgNumTotal(chatId: String, msgState: Int = MsgStatusEnum.read.status): Long

    /**
     * Filters on the stored direct value and returns newest first, with no limit. A busy contact
     * returns all of its matching rows.
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND direct = :direct ORDER BY createTime DESC")
    suspend fun queryChatMessagesDirect(chatId: String, direct: Int): List<ChatMessage>

    /**
     * 删除某个对话中内容匹配的消息
     * @param chatId String
     * @param content String
     * @return Int?
     */
    @Query("DELETE FROM MESSAGE WHERE contactId = :chatId AND message LIKE :content")
    suspend fun deleteUserRiskTip(chatId:String, content:String): Int?


    /**
     * 查询某个对话中给定时间之后的未读群喇叭消息
     * @param chatId String
     * @return List<ChatMessage>?
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType = :type AND createTime >= :time AND messageState != :msgState ORDER BY createTime DESC LIMIT 10")
    suspend fun getUnReadGroupHornList(chatId: String, time: Long, type:Int = MsgTypeEnum.groupHorn.type, msgState: Int = MsgStatusEnum.read.status): List<ChatMessage>?

    @Query("SELECT * FROM MESSAGE WHERE contentType = :contentType")
    suspend fun queryChatMessageContentType(contentType: Int): List<ChatMessage>

    /**
     * The LIKE pattern is bound exactly as the caller gives it. Any % or _ wildcards must already
     * be in content; for example, "%hello%" matches any message containing hello.
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType = :contentType AND message LIKE :content")
    suspend fun queryChatMessageByContent(chatId: String, contentType: Int, content: String): List<ChatMessage>?
    @Query("SELECT COUNT(*) FROM MESSAGE WHERE contactId = :chatId AND (contentType = 0 OR contentType = 32) AND message LIKE :content")
    suspend fun countChatMessageContent(chatId: String, content: String): Int

    /**
     * Uses the same filter as countChatMessageContent just above, but returns only the 200 newest
     * rows. The count can be larger than the size of this list.
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND (contentType = 0 OR contentType = 32) AND message LIKE :content ORDER BY createTime DESC LIMIT 200")
    suspend fun queryChatMessageContent(chatId: String, content: String): List<ChatMessage>
    /**
     * Counts one user's rows after time whose extend column matches the pattern. deleteUserMass
     * below removes the same kind of rows before time. Both comparisons are strict, so a row
     * stamped exactly at time is neither counted nor deleted.
     */
    @Query("SELECT COUNT(*) FROM MESSAGE WHERE contactId = :chatId AND userId = :userId AND createTime > :time AND extend LIKE :content")
    suspend fun countNewestMass(chatId: String, userId: String, time: Long, content: String): Int
    /**
     * Deletes in a single statement rather than in batches. The result is the number of rows
     * removed.
     */
    @Query("DELETE FROM MESSAGE WHERE contactId = :chatId AND userId = :userId AND createTime < :time AND extend LIKE :content")
    suspend fun deleteUserMass(chatId: String, userId:String, time: Long, content: String): Int?

    @Query("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = :chatId AND userId = :userId AND createTime < :time ORDER BY createTime ASC LIMIT :batchSize )")
    suspend fun deleteUserToTime(chatId: String, userId: String, time: Long, batchSize: Int): Int
    // 每批800条分批删除，批次间延迟10ms，返回删除总数
    suspend fun deleteUserToTime(chatId: String, userId: String, time: Long): Int? {
        // Batches the same way as deleteToTime, limited to one userId. It removes up to 800 of
        // that user's oldest rows before time per round and returns the sum.
        var ret = 0
        while (true) {
            val deletedRows = deleteUserToTime(chatId, userId, time, 800)
            if (deletedRows > 0){
                delay(10)
            }
            ret += deletedRows
            if (deletedRows <= 0) break
        }
        return ret
    }

    /**
     * Ignores contactId and reads contentType 7 from every contact, newest first. It pages by
     * offset, so rows inserted between calls can shift the pages.
     */
    @Query("SELECT * FROM MESSAGE WHERE contentType = 7 ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    suspend fun queryChatMessageGroupNotice(limit:Int, offset:Int): List<ChatMessage>

    /**
     * Pages one contact's messages of a single contentType by offset. For example, a limit of 20
     * with an offset of 40 returns the third page of 20, newest first.
     */
    @Query("SELECT * FROM MESSAGE WHERE contactId = :chatId AND contentType = :contentType ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    suspend fun queryChatMessageType(chatId:String, contentType: Int, limit:Int, offset:Int): List<ChatMessage>

    /**
     * Groups the matching rows by contactId and returns one row per contact. Contacts are ordered
     * by their most recent matching createTime, and at most limit contacts are returned.
     */
    @Query("SELECT * FROM MESSAGE WHERE (contentType = 0 OR contentType = 32) AND message LIKE :content GROUP BY contactId ORDER BY MAX(createTime) DESC LIMIT :limit")
    suspend fun queryRecentDistinctContactIds(content: String, limit: Int): List<ChatMessage>

    /**
     * EXISTS yields 1 when a row with this id is stored and 0 otherwise, which Room returns as an
     * Int.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM MESSAGE WHERE id = :msgId) AS user_exists")
    suspend fun existsByMsgId(msgId: String): Int

    /**
     * Clears the whole table in one statement, unlike the per-contact deletes that work in batches
     * of 800.
     */
    @Query("DELETE FROM MESSAGE")
    suspend fun deleteAllData(): Int?

    suspend fun queryChatMessageByMedia(chatId: String, type: Int): List<ChatMessage>?{
        // The default SQL has six IN placeholders plus one for contactId. The second SQL, used
        // whenever type is not 0, has four IN placeholders plus contactId. The argument list built
        // below has to fill exactly as many placeholders as the chosen SQL holds.
        var sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType IN (?,?,?,?,?,?) ORDER BY createTime ASC LIMIT 2000"
        if (type != 0){
            sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType IN (?,?,?,?) ORDER BY createTime ASC LIMIT 2000"
        }
        var args :ArrayList<Any> = ArrayList()
        args.add(chatId)
        // Image, video and emotion are always bound. These three plus one type chosen by type fill
        // the four-value form.
        args.add(MsgTypeEnum.image.type)
        args.add(MsgTypeEnum.video.type)
        args.add(MsgTypeEnum.emotion.type)
        // With type 1 the fourth value is file, making five arguments for five placeholders. With
        // type 2 it is moreImage.
        if (type == 1){
            args.add(MsgTypeEnum.file.type)
        }else if (type == 2){
            args.add(MsgTypeEnum.moreImage.type)
        }else{
            args.add(MsgTypeEnum.moreImage.type)
            args.add(MsgTypeEnum.file.type)
            args.add(MsgTypeEnum.audio.type)
        }
        // Results come oldest first and are capped at 2000 rows.
        return queryChatMessageByMedia(SimpleSQLiteQuery(sql,args.toArray()))
    }

    /**
     * Runs the query built by the overload above and maps each row to a ChatMessage.
     */
    @RawQuery
    suspend fun queryChatMessageByMedia(query: SimpleSQLiteQuery): List<ChatMessage>?
}
