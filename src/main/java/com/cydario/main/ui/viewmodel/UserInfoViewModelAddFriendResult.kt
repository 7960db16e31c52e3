package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

/**
 * Success or Error replaces the whole state, resetting earlier flags; other HttpHelper states
 * change nothing.
 */
internal fun UserInfoViewModel.addFriendResult(helper: HttpHelper<Any>) {
    when (helper) {
        is HttpHelper.Success -> {
            _uiState.value = FriendUiModel(addSuccess = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(error = helper.exception.message)
        }
        else -> Unit
    }
}
