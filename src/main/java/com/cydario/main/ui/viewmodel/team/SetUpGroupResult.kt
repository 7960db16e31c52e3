/*
 * Turns the outcome of the setUpGroup request into a replacement UI state on the closure's
 * TeamSettingModel.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

class SetUpGroupResult(
    private val coroutine: TeamSettingModelSetUpGroupClosure,
    private val result: HttpHelper<*>
) {
    fun update() {
        when (result) {
            is HttpHelper.Success<*> -> {
                // Success carries no data into the state; only the setUpGroup flag is set, and the
                // other fields revert to their defaults.
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    setUpGroup = true
                )
            }
            is HttpHelper.Error -> {
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    showError = result.exception.message,
                )
            }
            else -> {}
        }
    }
}
