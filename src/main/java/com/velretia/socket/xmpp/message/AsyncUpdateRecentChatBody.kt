/*
 * After an 800 ms delay, refreshes the recent-chat style of the user or group matching chatId,
 * choosing between them by message.isTeam.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGroup
import com.velretia.socket.xmpp.http.getUser
import kotlinx.coroutines.delay

suspend fun asyncUpdateRecentChatBody(message: ChatMessage, chatId: String) {
    delay(800)
    // When getUser or getGroup returns null, no style update happens.
    if (!message.isTeam) {
        getUser(chatId, false, 1)?.let { user ->
            user.updateUserRecentStyle()
        }
    } else {
        getGroup(chatId, false, 1)?.let { team ->
            team.updateGroupRecentStyle()
        }
    }
}
