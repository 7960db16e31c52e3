/*
 * Turns the result of a group-settings request into UI state. Success sets setUpGroup, and Error
 * reports a failure.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel
import java.util.HashMap

/**
 * 设置群信息后 返回
 */
private fun TeamSettingModel.setUpGroupResult(result:HttpHelper<Any>,map:HashMap<String, String>){
    if (result is HttpHelper.Success) {
        _uiState.value = TeamSettingUiModel(setUpGroup = true)
    } else if (result is HttpHelper.Error) {
        // The exception message is shown only when the request map has a name key. For example, a
        // map holding only other settings gives showError as blank.
        _uiState.value = TeamSettingUiModel(
            showError = if (map.containsKey("name")) result.exception.message else ""
        )
    }
}
