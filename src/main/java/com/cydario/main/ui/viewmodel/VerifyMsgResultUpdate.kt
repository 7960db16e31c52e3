/*
 * Turns the verifyMsg response into a fresh UI state: success sets the verifyMsg flag, and an
 * error passes the exception's message on as showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel
import com.google.gson.JsonObject

class VerifyMsgResultUpdate(
    private val result: HttpHelper<JsonObject>,
    private val model: EditGroupHoseViewModel
) {

    fun update() {
        when (result) {
            is HttpHelper.Success -> {
                // The JsonObject payload is never read. Only the fact that the call succeeded
                // changes the state.
                model._uiState.value = TeamSettingUiModel(verifyMsg = true)
            }
            is HttpHelper.Error -> {
                model._uiState.value = TeamSettingUiModel(showError = result.exception.message)
            }
        }
    }
}
