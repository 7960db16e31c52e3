/*
 * Publishes the given TeamModel as getTeamInfo in a new TeamSettingUiModel.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.velretia.socket.xmpp.db.model.TeamModel

private fun TeamSettingModel.updateWithTeam(team: TeamModel) {
    _uiState.value = TeamSettingUiModel(getTeamInfo = team)
}
