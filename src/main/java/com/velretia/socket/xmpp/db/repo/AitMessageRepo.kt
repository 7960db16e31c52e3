/*
 * Forwards calls on stored @-mention messages to AitMessageDao. The DAO is fetched from
 * DatabaseManager's database on each call, and arguments pass through unchanged. The unread total
 * is the only result exposed as a Flow, run on the IO dispatcher. If obtaining it fails, the error
 * is logged and the flow ends with no values, and cancellation is not logged.
 */
package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.AitMessageDao
import com.velretia.socket.xmpp.db.dbGuard
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * @描述:@消息 操作类
 */
object AitMessageRepo {


    //----------------@ 消息

    val dao: AitMessageDao
        get() {
            // Resolved on every access through getOrCreate, so no DAO instance is cached in this
            // object.
            return DatabaseManager.instance.getOrCreate().aitDao()
        }

    suspend fun queryAllMessages(limit: Int, offset: Int): List<AitSelfMessage> {
        return dao.queryAllMessages(limit, offset)
    }

    suspend fun deleteId(id: String): Int {
        return dao.deleteId(id)
    }

    suspend fun clearAllMessage() {
        return dao.clearAllMessage()
    }

    /**
     * 清除所有的@消息
     */
    suspend fun cancelAllAitSelf() {
        return dao.cancelAllAitSelf()
    }

    /**
     * 是否已读 //更新@ 消息已读
     */
    suspend fun updateAitSelf(id: String, status: Int) {
        return dao.updateAitSelf(id, status)
    }

    suspend fun updateMessageState(id: String, status: Int) {
        return dao.updateMessageState(id, status)
    }


    suspend fun insertOrReplace(messages: List<AitSelfMessage>) {
        return dao.insertOrReplace(messages)
    }

    /**
     * 查询失败时记录日志并结束流
     */
    fun queryMsgUnReadNumTotal() = flow<Long> {
        // runCatching covers only building the DAO flow and applying dbGuard. Errors raised later
        // while it is being collected are not caught here.
        val flow: Flow<Long> = runCatching { dao.queryMsgUnReadNumTotal().dbGuard() }
            .onFailure { if (it !is CancellationException) LogUtilBase.w(it) }
            .getOrNull() ?: return@flow
        // Re-emits every count from the DAO flow in order.
        emitAll(flow)
    }.flowOn(Dispatchers.IO)


    suspend fun clearUnReadCount(chatId: String) {
        // Sets the messages of chatId to MsgStatusEnum.read.status.
        return dao.clearUnReadCount(chatId, MsgStatusEnum.read.status)
    }

    suspend fun clearUnReadCount() {
        // Same as above but without a chat id, passing only the read status to the DAO.
        return dao.clearUnReadCount(MsgStatusEnum.read.status)
    }


}
