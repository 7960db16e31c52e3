/*
 * Opens the account-freeze screen through ARouter with the user's lock details, id, account and
 * token, then sets a frozen-account error on _uiState.
 */
package com.cydario.login.ui.viewmodule

import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.model.UserLogin
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

internal fun SignViewModel.loginFinishAccountFreeze(user: UserLogin) {
    ARouter.getInstance().build("/sign/accountFreeze")
        .withParcelable("model", user.userLockDTO)
        .withString("id", user.id).withString("account", user.account).withString(
            "token", user.token
        ).navigation()
    _uiState.value = UserUiModel(showLoginError = "账号已冻结")
}
