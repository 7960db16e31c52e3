/*
 * Publishes a blank TeamModel as getTeamInfo in a new TeamSettingUiModel.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.velretia.socket.xmpp.db.model.TeamModel

private fun TeamSettingModel.updateWithEmptyTeam() {
    _uiState.value = TeamSettingUiModel(getTeamInfo = TeamModel())
}
