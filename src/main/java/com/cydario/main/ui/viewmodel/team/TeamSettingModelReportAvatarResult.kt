/*
 * Turns a report request's result into UI state. Success gives a TeamSettingUiModel with addReport
 * set, and Error gives one carrying the exception message. Any other result changes nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

private fun TeamSettingModel.reportAvatarResult(result:HttpHelper<Any>){
    if (result is HttpHelper.Success){
        _uiState.value = TeamSettingUiModel(addReport = true)
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamSettingUiModel(showError = result.exception.message)
    }
}
