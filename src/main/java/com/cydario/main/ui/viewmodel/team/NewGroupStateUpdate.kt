/*
 * Turns a TeamModel result into a new TeamUiModel that replaces the old state. Success fills
 * createSucc and error fills showError with the exception message.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.http.core.HttpHelper

private fun CreateTeamViewModel.updateNewGroupState(result: HttpHelper<TeamModel>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = CreateTeamViewModel.TeamUiModel(createSucc = result.data)
        is HttpHelper.Error -> _uiState.value =
            CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
    }
}
