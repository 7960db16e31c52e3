package com.cydario.login.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.loginFinish(result: HttpHelper<UserLogin>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserUiModel(userLogin = result.data)
        }
        is HttpHelper.Error -> {
            _uiState.value = UserUiModel(loginErrorMsg = result.exception.message)
        }
    }
}
