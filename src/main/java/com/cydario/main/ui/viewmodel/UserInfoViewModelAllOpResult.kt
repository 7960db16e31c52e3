/*
 * Publishes a bulk request's outcome: success sets allOp in a new FriendUiModel, and an error puts
 * the exception message in showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal fun UserInfoViewModel.allOpResult(helper: HttpHelper<*>) {
    // Other states change nothing.
    when (helper) {
        is HttpHelper.Success -> {
            _uiState.value = FriendUiModel(allOp = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(showError = helper.exception.message)
        }
        else -> Unit
    }
}
