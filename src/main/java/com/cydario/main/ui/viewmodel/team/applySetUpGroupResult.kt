/*
 * Maps a group setup result to UI state. Success sets setUpGroup to true, whatever the payload is,
 * and error publishes the exception message. Any other result changes nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

/**
 * 应用群聊设置结果
 */
private suspend fun EditTeamViewModel.applySetUpGroupResult(result: HttpHelper<Any>) {
    if (result is HttpHelper.Success<*>) {
        _uiState.value = EditTeamViewModel.EditTeamUiModel(
            setUpGroup = true
        )
    } else if (result is HttpHelper.Error) {
        _uiState.value = EditTeamViewModel.EditTeamUiModel(
            showError = (result as HttpHelper.Error).exception.message
        )
    }
}
