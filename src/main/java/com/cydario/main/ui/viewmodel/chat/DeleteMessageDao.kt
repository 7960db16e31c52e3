/*
 * Deletes one stored chat message by id, and refreshes this account's recent last message only
 * when the returned count is positive.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager

internal suspend fun MessageViewModel.deleteMessageDao(messageId: String) {
    val delete = MsgManager.getInstance().deleteChatMessage(messageId)
    if (delete > 0) {
        RecentManager.getInstance().updateLastMessage(container.account)
    }
}
