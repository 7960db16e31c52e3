/*
 * Stores the team in the view model's container first, then publishes it as the normal team info
 * in the UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.TeamModel

class TeamInfoUpdate(
    private val viewModel: MessageViewModel,
    private val team: TeamModel,
) {
    fun run() {
        viewModel.container.team = team
        viewModel._uiState.value = MessageViewModel.MessageUiModel(
            normalTeamInfo = team,
        )
    }
}
