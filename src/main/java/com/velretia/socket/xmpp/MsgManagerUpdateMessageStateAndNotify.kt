/*
 * Sets a message's state and then either hands the message to the manager's send path when that
 * state is sending, or saves it and notifies listeners.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgStatusEnum

/**
 * 更新消息状态及UI
 */
internal suspend fun updateMessageStateAndNotify(chatMessage: ChatMessage, messageState: MsgStatusEnum, manager: MsgManager) {
    chatMessage.messageState = messageState.status
    if (messageState == MsgStatusEnum.sending) {
        manager.apiSend(chatMessage)
    } else {
        manager.saveMessage(chatMessage)
        manager.notifyMessageStateChange(chatMessage)
    }
}
