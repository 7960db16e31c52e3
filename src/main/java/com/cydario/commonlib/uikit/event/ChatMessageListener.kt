/*
 * Two callbacks: one reports a send-state change of an IMMessage, the other receives a batch of
 * new ChatMessages and returns a Boolean.
 */
package com.cydario.commonlib.uikit.event

import com.cydario.baselib.base.constant.IMMessage
import socket.db.model.ChatMessage

interface ChatMessageListener {

    fun onMessageSendStateChange(msg: IMMessage)

    fun onNewMessage(messages: List<ChatMessage>): Boolean

}
