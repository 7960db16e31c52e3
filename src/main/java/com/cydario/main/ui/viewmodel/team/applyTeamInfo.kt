/*
 * Converts the team into a Gson JSON tree and publishes it as the getTeamInfo field of a new UI
 * state.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.helper.gson.appGson

/**
 * 应用群聊信息
 */
private suspend fun EditTeamViewModel.applyTeamInfo(team: TeamModel) {
    _uiState.value = EditTeamViewModel.EditTeamUiModel(
        getTeamInfo = appGson.toJsonTree(team).asJsonObject
    )
}
