/*
 * Refreshes the team info first, then requests the setting members.
 */
package com.cydario.main.ui.activity.team

internal class TeamSettingActivityCreateObserver311(
    val activity: TeamSettingActivity
) {
    suspend operator fun invoke() {
        activity.updateTeamInfo()
        activity.getSettingMembers()
    }
}
