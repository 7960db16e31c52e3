/*
 * Callback interface passing a possibly null Member to its implementer.
 */
package com.cydario.main.constant

import com.velretia.socket.xmpp.db.model.Member

interface OnSelectMemberListener {
    fun onSelectFriend(member: Member?)
}
