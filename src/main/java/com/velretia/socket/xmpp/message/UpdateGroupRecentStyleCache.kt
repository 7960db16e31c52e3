/*
 * Applies a team's group style to its recent contact. The contact comes from RecentChatUpdate's
 * cache, or else from RecentManager. If neither has the contact, nothing happens.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.TeamModel

suspend fun updateGroupRecentStyleCache(team: TeamModel) {
    val contact =
        RecentChatUpdate.getCachedContact(team.id) ?: RecentManager.getInstance().getRecentContact(team.id)
        ?: return
    // The contact is saved only when applyGroupStyleTo reports true, but the cache entry is
    // replaced either way.
    if (team.applyGroupStyleTo(contact)) {
        RecentManager.getInstance().saveRecentContactLocked(contact)
    }
    RecentChatUpdate.replaceRecentContactCache(team.id, contact)
}
