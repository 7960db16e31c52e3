/*
 * Supplies a new, empty, unsynchronized member ArrayList on each call.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import java.util.ArrayList

internal object RemoverListProvider : () -> ArrayList<Member> {
    override fun invoke(): ArrayList<Member> {
        return ArrayList<Member>()
    }
}
