/*
 * Supplies a new, empty, synchronized member list on each call.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import java.util.ArrayList
import java.util.Collections

internal object DataListInitializer : () -> MutableList<Member> {
    override fun invoke(): MutableList<Member> {
        // Single adds and removes lock the list, but iterating it still needs manual
        // synchronization.
        return Collections.synchronizedList(ArrayList<Member>())

    }
}
