/*
 * Hands a list of chat messages to a callback and logs any exception it throws, except
 * cancellation, as a warning.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException

fun getBuildingChatMessagesAsync(callBack: BaseCallBack, list: List<ChatMessage>) {
    // The caller never sees the callback's exceptions.
    runCatching { callBack.callBack(list) }
        .exceptionOrNull()
        ?.let { if (it !is CancellationException) LogUtilBase.w(it) }
}
