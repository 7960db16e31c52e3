/*
 * Builds the recent-contact entry for a message, saves it if one results, and returns it.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.message.RecentChatUpdate

suspend fun updateRecentContact(message: ChatMessage): RecentContact? {
    val rc = RecentChatUpdate.applyRecentContact(message)
    // A null result skips the save and is returned as is.
    if (rc != null) RecentManager.getInstance().saveRecentContactLocked(rc)
    return rc
}
