/*
 * Maps a teen-mode HTTP result to a new MineUiModel in _uiState: success sets teenMode to true and
 * ignores the payload.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal fun UserInfoViewModel.applyTeenModeResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserInfoViewModel.MineUiModel(teenMode = true)
        }

        is HttpHelper.Error -> {
            // Failure sets only showError, from the exception's message.
            _uiState.value = UserInfoViewModel.MineUiModel(showError = result.exception.message)
        }
    }
}
