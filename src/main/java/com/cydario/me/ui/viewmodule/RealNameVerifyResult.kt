/*
 * Maps a real-name verification response onto a new UserUiModel: success sets realNameVerify,
 * failure carries the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal fun RealNameViewModel.realNameVerifyResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            // Each branch builds a fresh model, so fields not named take their defaults.
            _uiState.value = RealNameViewModel.UserUiModel(
                realNameVerify = true
            )
        }

        is HttpHelper.Error -> {
            _uiState.value = RealNameViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }

}
