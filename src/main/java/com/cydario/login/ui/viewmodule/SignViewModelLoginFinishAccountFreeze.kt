package com.cydario.login.ui.viewmodule

import app.routing.AppHelper
import com.velretia.socket.model.UserLogin
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.loginFinishAccountFreeze(user: UserLogin) {
    AppHelper.buildPostcard("/sign/accountFreeze")
        .withParcelable("model", user.userLockDTO)
        .withString("id", user.id).withString("account", user.account).withString(
            "token", user.token
        ).navigation()
    _uiState.value = UserUiModel(showLoginError = "账号已冻结")
}
