/*
 * Returns a new, empty mutable group list that accepts null entries.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Group

internal fun newGroupList(): MutableList<Group?> {
    return ArrayList()
}
