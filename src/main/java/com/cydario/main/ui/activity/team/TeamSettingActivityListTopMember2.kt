/*
 * Supplies a new empty mutable Member list per call, so callers never share one instance.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member

internal object TeamSettingActivityListTopMember2 : () -> MutableList<Member> {
    override fun invoke(): MutableList<Member> {
        return arrayListOf()
    }
}
