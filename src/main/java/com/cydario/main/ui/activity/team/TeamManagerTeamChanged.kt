/*
 * Ignores null; otherwise it stores the team in the view model and redraws the settings.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.TeamModel

private fun TeamManagerActivity.onTeamChanged(data:TeamModel?){
    data?:return
    mViewModel.team = data
    //更新UI
    updateTeamSet()
}
