/*
 * Maps a Group to its id, in the shape of a joinToString transform.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.Group

internal object GroupIdTransform : (Group) -> CharSequence {
    override fun invoke(group: Group): CharSequence {
        return group.id
    }
}
