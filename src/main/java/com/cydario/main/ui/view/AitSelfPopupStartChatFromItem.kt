/*
 * Calls startChatAct for an AitSelfMessage with a reply event built from the given ChatMessage,
 * but only while the popup is showing, and logs any failure other than cancellation.
 */
package com.cydario.main.ui.view

import com.velretia.socket.model.createReplyEvent
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException

internal suspend fun AitSelfPopup.startChatFromItem(item: AitSelfMessage, msg: ChatMessage) {
    runCatching {
        if (isShow)
            startChatAct(item, msg.createReplyEvent())
    }.onFailure {
        if (it !is CancellationException) LogUtilBase.w(it)
    }
}
