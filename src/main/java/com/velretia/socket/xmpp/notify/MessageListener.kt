/*
 * Callback contract for chat message events; onReceiveChatHomeOfflineMsg has an empty default, so
 * implementers may ignore it.
 */
package com.velretia.socket.xmpp.notify

import com.velretia.socket.xmpp.db.model.ChatMessage

interface MessageListener {
    fun onNewMessage(message: ChatMessage)

    fun onMessageStateChange(message: ChatMessage)

    fun onReceiveChatHomeOfflineMsg(chatId: String){}

}
