/*
 * Sets the model's UI state to a showError model built from a failed chat setting request; a
 * non-Error result makes the cast throw.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.cydario.commonlib.http.core.HttpHelper

internal class TeamSetError(
    private val model: TeamSettingModel,
    private val result: HttpHelper<TeamChatSet>
) {

    fun run(){
        model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = (result as HttpHelper.Error).exception.message)
    }
}
