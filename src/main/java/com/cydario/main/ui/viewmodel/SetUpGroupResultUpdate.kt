/*
 * Maps the result of the group set-up HTTP call onto the view model's UI state by replacing the
 * whole state object, on both success and error.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel

class SetUpGroupResultUpdate(private val result: HttpHelper<Any>, private val model: EditGroupHoseViewModel){

    fun update() {
        when (result) {
            is HttpHelper.Success -> {
                // A new TeamSettingUiModel replaces the previous state, so any field not passed
                // here takes its constructor default.
                model._uiState.value = TeamSettingUiModel(setUpGroup = true)
            }
            is HttpHelper.Error -> {
                model._uiState.value = TeamSettingUiModel(showError = "")
            }
        }
    }
}
