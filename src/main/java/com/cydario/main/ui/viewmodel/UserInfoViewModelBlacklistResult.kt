package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal fun UserInfoViewModel.blacklistResult(helper: HttpHelper<Any>) {
    when (helper) {
        is HttpHelper.Success -> {
            // Success or Error replaces the whole state; any other HttpHelper state is ignored.
            _uiState.value = FriendUiModel(blackSuccess = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(error = helper.exception.message)
        }
        else -> Unit
    }
}
