/*
 * Publishes only failures of the app-lock check: an error sets verifyApplockError to the exception
 * message, and any other result leaves the UI state untouched.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VerifyAppLock
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel

internal fun AccountManagerViewModel.applyVerifyAppLockResult(result: HttpHelper<VerifyAppLock>) {
    when (result) {
        is HttpHelper.Error -> {
            _uiState.value = UserUiModel(verifyApplockError = result.exception.message)
        }

        else -> Unit
    }
}
