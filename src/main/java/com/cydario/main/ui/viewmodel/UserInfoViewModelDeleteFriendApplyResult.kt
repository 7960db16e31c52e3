/*
 * Turns a delete-friend-apply response into UI state; unlike the other result handlers here, an
 * error goes to showApplyError, not showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.UserInfoViewModel.FriendUiModel

internal fun UserInfoViewModel.deleteFriendApplyResult(helper: HttpHelper<*>) {
    // Other HttpHelper states leave _uiState unchanged.
    when (helper) {
        is HttpHelper.Success -> {
            _uiState.value = FriendUiModel(deleteFriendApply = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(showApplyError = helper.exception.message)
        }
        else -> Unit
    }
}
