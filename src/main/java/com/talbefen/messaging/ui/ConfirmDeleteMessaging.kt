/*
 * Deletes the shown message, posts it on the update event, passes the deleted count on when it is
 * above zero, then closes the screen.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.xmpp.MsgManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.xmpp.db.model.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessagingDetailActivity.confirmDeleteMessaging() {
    val value = MsgManager.instance.deleteChatMessage(chatMessage?.uuid ?: "").toInt()
    LiveEventBus.get<ChatMessage?>("UPDATE_MESSAGING_EVENT").post(chatMessage)
    if (value > 0) {
        updateCount(value)
    }
    // finish() must run on the main thread, as this function may be called from a background
    // coroutine.
    withContext(Dispatchers.Main) {
        finish()
    }
}
