/*
 * Each invoke of the private factory returns a new, empty, mutable ChatMessage list.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * 新消息缓存
 * */
private val newMessageCacheFactory = object : Function0<MutableList<ChatMessage>> {
    override fun invoke() = mutableListOf<ChatMessage>()
}
