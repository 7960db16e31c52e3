/*
 * Supplies a lambda that builds a new, empty RecentContact list on every call.
 */
package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.xmpp.db.model.RecentContact

val EmptyRecentContactList = {
    ArrayList<RecentContact>()
}
