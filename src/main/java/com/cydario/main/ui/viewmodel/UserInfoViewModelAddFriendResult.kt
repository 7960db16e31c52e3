/*
 * Maps an add-friend response onto the shared UI state: success sets addFriends in a new
 * FriendUiModel, and an error puts the exception message in showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal fun UserInfoViewModel.addFriendResult(helper: HttpHelper<*>) {
    // Any other HttpHelper state leaves _uiState as it is.
    when (helper) {
        is HttpHelper.Success -> {
            _uiState.value = FriendUiModel(addFriends = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(showError = helper.exception.message)
        }
        else -> Unit
    }
}
