/*
 * Deletes chat messages by id, logging failures as warnings.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException

suspend fun deleteChatMessageAsync(msgIds: String) {
    // Cancellation is not logged, and no exception escapes this function.
    runCatching { ChatMessageRepo.deleteMsgId(msgIds) }
        .exceptionOrNull()
        ?.let { if (it !is CancellationException) LogUtilBase.w(it) }
}
