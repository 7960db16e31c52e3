/*
 * Maps the cancellation HTTP result onto _uiState: success sets cancellationAccount true, and an
 * error publishes the exception message through showError.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel

internal suspend fun AccountManagerViewModel.cancellationAccountResult(helper: HttpHelper<Any>){
    when (helper) {
        is HttpHelper.Success -> _uiState.value = UserUiModel(cancellationAccount = true)
        is HttpHelper.Error -> _uiState.value = UserUiModel(showError = helper.exception.message)
    }
}
