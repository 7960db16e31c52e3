/*
 * Replaces the UI state with a model holding only a default TeamModel.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamModel

internal fun TeamManagerViewModel.applyEmptyTeamInfo() {
    _uiState.value = TeamManagerViewModel.TeamManagerUiModel(getTeamInfo = TeamModel())
}
