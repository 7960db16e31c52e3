package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.TeamModel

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
