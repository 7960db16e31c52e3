/*
 * Maps an HTTP result onto the model's UI state when invoked: success emits a state with
 * delFriends true, failure one whose showError is the exception message, and any other result
 * changes nothing.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

class DelFriendsResultHandler(
    private val result: HttpHelper<*>,
    private val model: ProfileSettingModel,
) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(delFriends = true)
            }

            is HttpHelper.Error -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(showError = result.exception.message)
            }
        }
    }
}
