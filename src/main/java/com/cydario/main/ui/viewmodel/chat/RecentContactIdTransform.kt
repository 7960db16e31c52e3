/*
 * Maps a RecentContact to its contactId, in the shape of a joinToString transform.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.RecentContact

internal object RecentContactIdTransform : (RecentContact) -> CharSequence {
    override fun invoke(recent: RecentContact): CharSequence {
        return recent.contactId
    }
}
