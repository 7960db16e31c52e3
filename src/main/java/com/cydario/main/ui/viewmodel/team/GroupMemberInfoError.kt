/*
 * Sets the model's UI state to a showError model built from a failed member request; a non-Error
 * result makes the cast throw.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper

internal class GroupMemberInfoError(
    private val model: TeamSettingModel,
    private val result: HttpHelper<List<Member>>
) {
    fun run(){
        model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = (result as HttpHelper.Error).exception.message)
    }
}
