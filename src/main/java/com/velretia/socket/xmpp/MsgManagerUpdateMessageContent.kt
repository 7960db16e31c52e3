/*
 * Writes new content for one message into the chat message repository by chat id and message id,
 * logging any failure as a warning.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import com.cydario.commonlib.helper.logger.LogUtilBase

import java.util.concurrent.CancellationException

/**
 * 更新消息内容
 */
internal suspend fun updateMessageContentInRepo(chatId: String?, content: String?, msgId: String?) {
    try {
        ChatMessageRepo.updateMessageContent(chatId, content, msgId)
    } catch (e: Throwable) {
        // Cancellation is left out of the warning log.
        if (e !is CancellationException) {
            LogUtilBase.w(e)
        }
    }
}
