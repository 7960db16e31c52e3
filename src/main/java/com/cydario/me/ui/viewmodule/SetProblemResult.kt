/*
 * Maps a set-problem HTTP result onto the view model's UI state: success emits a UserUiModel with
 * setProblem true, and an error emits its exception message as showError.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel

internal fun AccountManagerViewModel.applySetProblemResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserUiModel(setProblem = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = UserUiModel(showError = result.exception.message)
        }
    }
}
