/*
 * Ignores a null team; otherwise stores it on the view model and rebinds the views.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.TeamModel

fun EditTeamInfoActivity.onTeamModel(teamModel: TeamModel?){
    if (teamModel !== null) {
        mViewModel.team = teamModel
        bindViews()
    }
}
