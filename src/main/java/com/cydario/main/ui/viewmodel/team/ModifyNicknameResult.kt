/*
 * Turns the outcome of the modifyNickname request into a new UI state on the closure's
 * TeamSettingModel, either a modifyNickname flag or an error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

class ModifyNicknameResult(
    private val coroutine: TeamSettingModelModifyNicknameClosure,
    private val result: HttpHelper<*>
) {
    fun update() {
        when (result) {
            is HttpHelper.Success<*> -> {
                // A fresh state object replaces the old one, so only this flag is set and every
                // other field takes its default.
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    modifyNickname = true
                )
            }
            is HttpHelper.Error -> {
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    showError = result.exception.message
                )
            }
            else -> {}
        }
    }
}
