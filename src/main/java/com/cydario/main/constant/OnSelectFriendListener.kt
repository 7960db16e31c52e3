/*
 * Callback interface passing a possibly null User to its implementer.
 */
package com.cydario.main.constant

import com.velretia.socket.xmpp.db.model.User

interface OnSelectFriendListener {
    fun onSelectFriend(user: User?)
}
