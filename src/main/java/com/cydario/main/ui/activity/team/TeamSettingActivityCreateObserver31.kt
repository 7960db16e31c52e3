/*
 * Loads the team for the session id from GroupManager into the view model, then switches to the
 * main dispatcher to refresh team info and members.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.GroupManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TeamSettingActivityCreateObserver31(
    val activity: TeamSettingActivity
) {
    suspend operator fun invoke() {
        activity.mViewModel.team = GroupManager.instance.getByGroupId(activity.mViewModel.sessionId)
        withContext(Dispatchers.Main){
            TeamSettingActivityCreateObserver311(activity)()
        }
    }
}
