/*
 * Loads a page of stored messages for a chat after flushing that chat's pending batch. It drops
 * entries older than the withdraw cutoff and hands the list to the callback on the Main
 * dispatcher, but only if the chat is still the current account.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun CoroutineScope.notifyHistoryMessages(
    messages: List<ChatMessage>,
    chatId: String,
    callBack: (List<ChatMessage>) -> Unit,
    newData: List<ChatMessage>
) = runCatching {
    // An empty page is logged but is still passed to the callback. Any failure thrown by the
    // callback is logged unless it is a cancellation.
    if (messages.isEmpty()) logw("$chatId---loadHistoryMessage finish data empty", "offlineMsg")
    callBack(newData)
}.onFailure { if (it !is CancellationException) LogUtilBase.w(it) }

internal suspend fun MessageViewModel.loadHistoryMessage(
    chatId: String,
    limit: Int,
    anchor: String,
    mMinTime: Long,
    direction: Int,
    callBack: (List<ChatMessage>) -> Unit
) {
    try {
        // The flush runs before the query, so the read happens after it.
        MessageBatchProcessor.flushSessionSync(chatId)
        var list = getHistoryMessage(chatId, limit, anchor, mMinTime, direction)
        val listTime = checkWithdrawDouble(list)
        // Drop messages created before the withdraw cutoff time
        if (listTime > 0) list = list.filter { it.createTime >= listTime }
        val chatInfo = container.account
        // The result is discarded if container.account no longer matches this chat.
        if (chatInfo == chatId) {
            container.searchStartTime = 0
            val array = ArrayList(list)
            withContext(Dispatchers.Main) {
                notifyHistoryMessages(list, chatId, callBack, array)
            }
        }
    } catch (e: Exception) {
        // On failure the loading flag is cleared and the callback is never called.
        isLoadingData.set(false)
        LogUtilBase.w(e)
    }
}
