package com.cydario.main.ui.activity.notice

import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * Replaces the announcement list adapter's data, handing it this list instance.
 */
internal fun AnnouncementActivity.updateAdapterList(list: MutableList<ChatMessage>) {
    adapter.setNewInstance(list)
}
