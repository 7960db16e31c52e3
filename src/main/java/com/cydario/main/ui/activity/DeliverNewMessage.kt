package com.cydario.main.ui.activity

import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * 处理新消息通知
 */
suspend fun BaseMessageActivity<*, *>.deliverNewMessage(message: ChatMessage) {
    /**
     * 处理消息
     */
    messageFragment?.onNewMessage(message)
}
