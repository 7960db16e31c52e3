/*
 * Maps a SortEntry to the id of its User data. Data that is not a User throws ClassCastException.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.User
import app.contact.SortEntry

internal object UserIdTransform : (SortEntry) -> CharSequence {
    override fun invoke(persion: SortEntry): CharSequence {
        return (persion.data as User).id
    }
}
