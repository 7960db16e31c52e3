package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Callback failures are logged, not thrown; cancellation is not logged.
 */
private fun CoroutineScope.notifyHistoryMessages(
    messages: Ref.ObjectRef<List<ChatMessage>>,
    chatId: String,
    callBack: (List<ChatMessage>) -> Unit,
    newData: List<ChatMessage>
) = runCatching {
    // An empty list only logs a warning; the callback still runs.
    if (messages.element.isEmpty()) logw("$chatId---loadHistoryMessage finish data empty", "offlineMsg")
    callBack(newData)
}.onFailure { if (it !is CancellationException) LogUtilBase.w(it) }
