/*
 * Replaces the model's UI state with a model that carries only the given TeamChatSet as
 * getChatSet.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamChatSet

internal class TeamSetUpdate(
    private val model: TeamSettingModel,
    private val set: TeamChatSet
) {

    fun run(){
        model._uiState.value = TeamSettingModel.TeamSettingUiModel(getChatSet = set)
    }
}
