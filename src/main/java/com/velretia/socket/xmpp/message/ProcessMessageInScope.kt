/*
 * Passes the message to MessageProcessor.processMessages without a second argument.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage

suspend fun processMessageInScope(message: ChatMessage) {
    MessageProcessor.processMessages(message)
}
