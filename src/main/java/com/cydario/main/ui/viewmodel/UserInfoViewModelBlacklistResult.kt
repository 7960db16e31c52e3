/*
 * Turns the blacklist response into UI state: success sets blacklistGroupMember, and an error puts
 * the exception message in showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal fun UserInfoViewModel.blacklistResult(helper: HttpHelper<*>) {
    // Any other HttpHelper state leaves _uiState as it is.
    when (helper) {
        is HttpHelper.Success -> {
            _uiState.value = FriendUiModel(blacklistGroupMember = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(showError = helper.exception.message)
        }
        else -> Unit
    }
}
