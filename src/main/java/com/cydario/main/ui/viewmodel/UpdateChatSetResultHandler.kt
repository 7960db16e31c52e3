/*
 * When invoked, replaces the model's UI state based on the HTTP result: success sets updateChatSet
 * true, failure sets showError to the exception message, and other results leave the state
 * unchanged.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

class UpdateChatSetResultHandler(
    private val result: HttpHelper<*>,
    private val model: ProfileSettingModel,
) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(updateChatSet = true)
            }

            is HttpHelper.Error -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(showError = result.exception.message)
            }
        }
    }
}
