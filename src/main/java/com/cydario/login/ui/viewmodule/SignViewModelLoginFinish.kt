/*
 * Sets _uiState for the login outcomes: a plain success stores the user, and a failure either
 * shows an error message or hands a frozen account to loginFinishAccountFreeze.
 */
package com.cydario.login.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.loginSuccessUi(user: UserLogin) {
    _uiState.value = UserUiModel(user = user)
}

/**
 * A Success here carries a user whose status is 1: the account is frozen.
 */
internal fun SignViewModel.loginFailUi(result: HttpHelper<UserLogin>) {
    when (result) {
        is HttpHelper.Success -> {
            // A Success with null data changes nothing.
            result.data?.let { loginFinishAccountFreeze(it) }
        }
        is HttpHelper.Error -> {
            _uiState.value = UserUiModel(showLoginError = result.exception.message)
        }
    }
}
