/*
 * Turns a housekeep portrait request result into the model's next UI state: success puts the
 * avatar list in getHousekeepPortrait, and an error puts its exception message in showError.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GHouseAvatar

internal class HousekeepPortraitUpdate(
    private val result: HttpHelper<List<GHouseAvatar>>,
    private val model: TeamSettingModel
) {

    fun run(){
        when(result){
            is HttpHelper.Success ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(getHousekeepPortrait = result.data)
            is HttpHelper.Error ->
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
        }
    }
}
