/*
 * Turns the outcome of the chat-settings update request into a replacement UI state on the model
 * held by TeamSettingModelUpdateChatSetClosure.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

class TeamSettingModelUpdateChatSetClosure1x1(
    private val coroutine: TeamSettingModelUpdateChatSetClosure,
    private val result: HttpHelper<*>
) {
    fun update() {

        // Only Success and Error change the state; any other result leaves it as it was.
        when (result) {
            is HttpHelper.Success<*> -> {
                // The new state sets just updateChatSet, so any fields set by earlier updates,
                // such as an error message, return to their defaults.
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(

                    updateChatSet = true,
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
