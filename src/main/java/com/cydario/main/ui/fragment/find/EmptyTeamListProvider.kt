/*
 * Returns a new, empty mutable list of team models on every call.
 */
package com.cydario.main.ui.fragment.find

import com.velretia.socket.xmpp.db.model.TeamModel

internal object EmptyTeamListProvider : () -> List<TeamModel> {

    override fun invoke(): List<TeamModel> {
        return ArrayList()
    }

}
