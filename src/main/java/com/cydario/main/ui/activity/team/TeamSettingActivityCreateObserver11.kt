/*
 * Stores a received TeamModel in the activity's view model and refreshes the team info; a null
 * value leaves both unchanged.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.TeamModel

internal class TeamSettingActivityCreateObserver11(
    val activity: TeamSettingActivity
) {
    suspend operator fun invoke(data: TeamModel?) {
        if (data != null) {
            activity.mViewModel.team = data
            activity.updateTeamInfo()
        }
    }
}
