/*
 * Turns a housekeep state request result into the model's next UI state: success sets
 * getHousekeepState to the returned GHouseState, and an error sets showError to the exception
 * message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.GHouseState

internal class HousekeepStateUpdate(
    private val result: HttpHelper<GHouseState>,
    private val model: TeamSettingModel
) {

    fun run(){
        when(result){
            is HttpHelper.Success ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(getHousekeepState = result.data)
            is HttpHelper.Error ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
        }
    }
}
