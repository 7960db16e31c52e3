/*
 * Maps a logout result onto the UI state: success sets logoutWeb, an error sets its message, and
 * any other result kind changes nothing.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

/**
 * 更新退出结果
 */
internal fun SignViewModel.logoutWebBodyUi(
    result: HttpHelper<Any>
) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserUiModel(logoutWeb = true)
    } else if (result is HttpHelper.Error) {
        _uiState.value = UserUiModel(showError = result.exception.message)
    }
}
