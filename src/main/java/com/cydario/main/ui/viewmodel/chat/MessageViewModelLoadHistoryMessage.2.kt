package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.cydario.commonlib.helper.logger.LogUtilBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.loadHistoryMessage(
    chatId: String,
    limit: Int,
    anchor: String,
    mMinTime: Long,
    direction: Int,
    callBack: (List<ChatMessage>) -> Unit
) {
    try {
        // Pending batched writes for this chat are flushed synchronously first, so the history
        // query below sees them.
        MessageBatchProcessor.flushSessionSync(chatId)
        var list = getHistoryMessage(chatId, limit, anchor, mMinTime, direction)
        val listTime = checkWithdrawDouble(list)
        // Drop messages created before the withdraw cutoff time
        if (listTime > 0) list = list.filter { it.createTime >= listTime }
        val chatInfo = container.account
        // Results are delivered only if this chat is still the current one; otherwise they are
        // dropped and the callback is never invoked.
        if (chatInfo == chatId) {
            container.searchStartTime = 0
            val array = ArrayList(list)
            withContext(Dispatchers.Main) {
                deliverHistoryMessages(list, chatId, callBack, array)
            }
        }
    } catch (e: Exception) {
        // Clear the loading flag so a later load is not blocked; the callback is not invoked on
        // failure.
        isLoadingData.set(false)
        LogUtilBase.w(e)
    }
}
