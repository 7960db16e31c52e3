/*
 * Replaces everything the notice screen's adapter shows with the given messages.
 */
package com.cydario.main.ui.activity.notice

import com.velretia.socket.xmpp.db.model.ChatMessage

internal fun SystemNoticeActivity.updateNoticeList(list: List<ChatMessage>) {
    // toMutableList hands the adapter a new copy, so the caller's list is never shared.
    adapter.setNewInstance(list.toMutableList())
}
