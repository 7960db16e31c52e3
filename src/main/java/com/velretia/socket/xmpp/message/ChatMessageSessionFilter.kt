/*
 * Predicate over message buffer entries that matches a chat when either the contactId or the
 * sessionId equals chatId.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage

internal class ChatMessageSessionFilter(private val chatId: String) : (Map.Entry<String, ChatMessage>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, ChatMessage>): Boolean {
        val msg = entry.value
        return msg.contactId == chatId || msg.sessionId == chatId
    }
}
