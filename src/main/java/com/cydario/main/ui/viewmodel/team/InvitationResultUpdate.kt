/*
 * Maps an invitation result to the model's next UI state: success data becomes invitationNewGroup
 * text through toString, with null data becoming "", and an error becomes showError.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

internal class InvitationResultUpdate(
    private val result: HttpHelper<Any>,
    private val model: TeamSettingModel
) {

    fun run(){
        when(result){
            is HttpHelper.Success ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(invitationNewGroup = result.data?.toString() ?: "")

            is HttpHelper.Error ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
        }
    }
}
