/*
 * Builds the team info first, then fetches the housekeep state.
 */
package com.cydario.main.ui.activity.team

internal class TeamSettingActivityOnBindViewModel11(
    val activity: TeamSettingActivity
) {
    suspend operator fun invoke() {
        activity.buildTeamInfo()
        activity.getHousekeepState()
    }
}
