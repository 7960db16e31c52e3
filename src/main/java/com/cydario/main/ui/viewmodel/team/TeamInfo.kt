/*
 * Replaces the UI state with a model carrying only the given team.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamModel

internal fun TeamManagerViewModel.applyTeamInfo(teamInfo: TeamModel) {
    _uiState.value = TeamManagerViewModel.TeamManagerUiModel(getTeamInfo = teamInfo)
}
