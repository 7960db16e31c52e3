/*
 * Maps a cancellation result onto _uiState: success replaces the state with one carrying the
 * cancelled type, and error with one carrying only the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.SecuritySetViewModel.UserUiModel

/**
 * 注销RequestResult
 */
fun SecuritySetViewModel.cancellationAccountResultUpdate(
    result: HttpHelper<Any>,
    type: Int
) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserUiModel(cancellationAccount = type)
        }

        is HttpHelper.Error -> {
            _uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
