/*
 * Wraps the chat message DAO in a singleton of suspend calls that get the DAO from DatabaseManager
 * on every call and mostly pass their arguments straight through. A few methods adapt values on
 * the way. Free-text search terms are wrapped in % wildcards, and nullable DAO counts and lists
 * become 0 or an empty list. Id lists are joined into one string, and two methods merge or reorder
 * DAO pages into a single list. No state is kept between calls.
 */
package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.ChatMessageDao
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.ext.getUserId

object ChatMessageRepo {
    /**
     * The DAO is looked up on each call rather than cached, so every method uses whatever database
     * DatabaseManager currently returns from getOrCreate.
     */
    private fun getDao(): ChatMessageDao = DatabaseManager.getInstance().getOrCreate().chatMessageDao()

    suspend fun clearChatRecords(chatId: String, time: Long) {
        getDao().clearChatRecords(chatId, time)
    }

    /**
     * The search text is wrapped as %content%, so under SQL LIKE a content of "hi" matches any
     * message containing hi; the other %-wrapping methods below use the same form.
     */
    suspend fun countChatMessageContent(chatId: String, content: String): Int =
        getDao().countChatMessageContent(chatId, "%$content%")

    suspend fun countNewestMass(chatId: String, userId: String, time: Long, content: String): Int =
        getDao().countNewestMass(chatId, userId, time, content)

    /**
     * The DAO deletes may return null; this method and the deletes below report that as 0 rows, so
     * callers always get an Int.
     */
    suspend fun deleteAllData(): Int = getDao().deleteAllData() ?: 0

    suspend fun deleteAllMessageType(chatId: String, msgType: Int): Int = getDao().deleteAllMessageType(chatId, msgType) ?: 0

    suspend fun deleteChatId(chatId: String): Int = getDao().deleteChatId(chatId) ?: 0

    suspend fun deleteChatIdRead(chatId: String, isOut: Boolean): Int = getDao().deleteChatIdRead(chatId, isOut) ?: 0

    suspend fun deleteChatIds(chatIds: List<String>): Int = getDao().deleteChatIds(chatIds) ?: 0

    suspend fun deleteMessages(vararg messages: ChatMessage): Int = getDao().deleteMessages(messages) ?: 0

    suspend fun deleteMsgId(msgIds: String): Int = getDao().deleteMsgId(msgIds) ?: 0

    suspend fun deleteToTime(chatId: String, time: Long): Int = getDao().deleteToTime(chatId, time) ?: 0

    suspend fun deleteUserMass(chatId: String, userId: String, time: Long, content: String): Int =
        getDao().deleteUserMass(chatId, userId, time, content) ?: 0

    suspend fun deleteUserRiskTip(chatId: String, content: String): Int = getDao().deleteUserRiskTip(chatId, content) ?: 0

    suspend fun deleteUserToTime(chatId: String, userId: String, time: Long): Int =
        getDao().deleteUserToTime(chatId, userId, time) ?: 0

    /**
     * This is true only when the DAO returns exactly 1; 0 or any other value reads as not
     * existing.
     */
    suspend fun existsByMsgId(msgId: String): Boolean = getDao().existsByMsgId(msgId) == 1

    suspend fun findByMsgId(msgId: String): ChatMessage? = getDao().findByMsgId(msgId)

    /**
     * The ids reach the DAO as one comma-joined string, so ["a", "b"] is passed as "a,b".
     */
    suspend fun findByMsgIds(msgIds: List<String>): List<ChatMessage> = getDao().findByMsgIds(msgIds.joinToString(","))

    suspend fun getMsgNumTotal(chatId: String): Long = getDao().getMsgNumTotal(chatId)

    suspend fun getUnReadGroupHornList(chatId: String, time: Long): List<ChatMessage> =
        getDao().getUnReadGroupHornList(chatId, time) ?: emptyList()

    suspend fun getUnReadMsgNumTotal(chatId: String): Long = getDao().getUnReadMsgNumTotal(chatId)

    suspend fun insertOrReplace(messages: List<ChatMessage>) {
        getDao().insertOrReplace(messages)
    }

    /**
     * This vararg overload hands the array to the same DAO insertOrReplace without converting it
     * to a list.
     */
    suspend fun insertOrReplace(vararg messages: ChatMessage) {
        getDao().insertOrReplace(messages)
    }

    suspend fun queryBuildingChatMessages(chatId: String, buildingId: String, time: Long): List<ChatMessage> =
        getDao().queryBuildingChatMessages(chatId, buildingId, time)

    suspend fun queryChatMessageByContent(chatId: String, contentType: Int, content: String): List<ChatMessage> =
        getDao().queryChatMessageByContent(chatId, contentType, "%$content%") ?: emptyList()

    suspend fun queryChatMessageByMedia(chatId: String, type: Int): List<ChatMessage> =
        getDao().queryChatMessageByMedia(chatId, type) ?: emptyList()

    suspend fun queryChatMessageContent(chatId: String, content: String): List<ChatMessage> =
        getDao().queryChatMessageContent(chatId, "%$content%")

    suspend fun queryChatMessageContentType(contentType: Int): List<ChatMessage> =
        getDao().queryChatMessageContentType(contentType)

    suspend fun queryChatMessageGroupNotice(limit: Int, offset: Int): List<ChatMessage> =
        getDao().queryChatMessageGroupNotice(limit, offset)

    /**
     * The method builds a window around specifiedTime. One query asks for up to limit messages at
     * or after that time, and the other asks for up to limit messages before it.
     */
    suspend fun queryChatMessageSearch(chatId: String, specifiedTime: Long, limit: Int): List<ChatMessage> {
        val bottomMessages = getDao().getGreaterOrEqualData(chatId, specifiedTime, limit)
        val topMessages = getDao().getLessData(chatId, specifiedTime, limit)
        return topMessages.reversed() + bottomMessages // 小于的在前，大于等于的在后
    }

    suspend fun queryChatMessageSpecial(chatId: String, userId: String): List<ChatMessage> =
        getDao().queryChatMessageSpecial(chatId, userId)

    suspend fun queryChatMessageType(chatId: String, contentType: Int, limit: Int, offset: Int): List<ChatMessage> =
        getDao().queryChatMessageType(chatId, contentType, limit, offset)

    suspend fun queryChatMessagesDirect(chatId: String, direct: Int): List<ChatMessage> =
        getDao().queryChatMessagesDirect(chatId, direct)

    suspend fun queryLastCallChatMessage(chatId: String): ChatMessage? =
        getDao().queryLastCallChatMessage(chatId)

    suspend fun queryLastChatMessage(chatId: String): ChatMessage? = getDao().queryLastChatMessage(chatId)

    suspend fun queryLastGroupCallChatMessage(chatId: String): ChatMessage? =
        getDao().queryLastGroupCallChatMessage(chatId)

    suspend fun queryLastReadChatMessage(chatId: String): ChatMessage? = getDao().queryLastReadChatMessage(chatId)

    suspend fun queryMediaChatMessages(chatId: String): List<ChatMessage> = getDao().queryMediaChatMessages(chatId) ?: emptyList()

    suspend fun queryPageChatMessages(
        chatId: String,
        time: Long,
        limit: Int,
        isReversed: Boolean,
        anchor: String? = null,
        direction: Int = 0
    ): List<ChatMessage> {
        val dao = getDao()
        // A direction of 1 pages through queryDownPageChatMessages and ignores anchor. Any other
        // value, including the default 0, uses the anchor query when an anchor is given and the
        // plain page query otherwise.
        val baseList: List<ChatMessage> = when (direction) {
            1 -> dao.queryDownPageChatMessages(chatId, time, limit)
            else -> {
                if (anchor == null) {
                    dao.queryPageChatMessages(chatId, time, limit)
                } else {
                    dao.queryPageChatAnchorMessages(chatId, time, limit, anchor)
                }
            }
        }

        // An empty page returns a new empty list early and skips the reversal step.
        if (baseList.isEmpty()) return mutableListOf()

        // isReversed only flips the DAO order, so [m3, m2, m1] becomes [m1, m2, m3]; otherwise the
        // DAO list is returned as it is.
        return if (isReversed) {
            baseList.reversed()
        } else {
            baseList
        }
    }

    suspend fun queryRecentDistinctContactIds(content: String, limit: Int): List<ChatMessage> {
        return getDao().queryRecentDistinctContactIds("%$content%", limit)
    }

    /**
     * All three arguments are nullable and are passed on as given, with no null check here.
     */
    suspend fun updateMessageContent(chatId: String?, content: String?, msgId: String?) {
        getDao().updateMessageContent(chatId, content, msgId)
    }

    suspend fun updateMessageState(chatId: String?, msgState: Int, msgId: String?) {
        getDao().updateMessageState(chatId, msgState, msgId)
    }

    /**
     * Unlike the other updates, the user id is not a parameter: the current value of getUserId()
     * is read at call time and passed with chatId, msgState and time.
     */
    suspend fun updateTimeMessageState(chatId: String, msgState: Int, time: Long) {
        getDao().updateTimeMessageState(chatId, getUserId(), msgState, time)
    }
}
