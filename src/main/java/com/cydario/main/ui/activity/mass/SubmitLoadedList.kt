/*
 * Passes a loaded message list to the activity as a new mutable copy, ignoring empty lists.
 */
package com.cydario.main.ui.activity.mass

import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * 页面加载的消息记录
 */
fun submitLoadedList(activity: MassMailingActivity, chatList: List<ChatMessage>) {
    if (chatList.isNotEmpty()) {
        activity.submitList(chatList.toMutableList())
    }
}
