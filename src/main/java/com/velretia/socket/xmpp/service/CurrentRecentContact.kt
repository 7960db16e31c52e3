/*
 * Looks up the recent contact for a message's session id through RecentManager; the result may be
 * null.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact

internal suspend fun currentRecentContact(msg: ChatMessage): RecentContact? {
    return RecentManager.getInstance().getRecentContact(msg.sessionId)
}
