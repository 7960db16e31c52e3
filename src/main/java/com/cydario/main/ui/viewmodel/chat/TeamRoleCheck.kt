package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRoleCheck(
    private val team : TeamModel,
    private val viewModel : MessageViewModel
) {
    suspend fun run() {
        // Non-normal roles fetch team settings instead of emitting the team directly.
        if (team.role != TeamRole.Normal.role) viewModel.getTeamSet(team)
        else viewModel._uiState.value = MessageViewModel.MessageUiModel(
            normalTeamInfo = team,
        )
    }
}

/**
 * A manager's view of the team carries the team's chat settings: they are read and kept on the
 * team before it is shown.
 */
private suspend fun MessageViewModel.getTeamSet(team: TeamModel) {
    val result = httpHelper.getTeamSet(hashMapOf("groupId" to team.id))
    if (result is HttpHelper.Success) {
        team.setChatSet(result.data)
    }
    withContext(Dispatchers.Main) {
        _uiState.value = MessageViewModel.MessageUiModel(normalTeamInfo = team)
    }
}
