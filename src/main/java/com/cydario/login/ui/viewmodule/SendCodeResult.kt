/*
 * Maps the code-sending response to a new UI state, setting getCode on success and showing the
 * exception message on error.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel

fun SignViewModel.sendCodeResult(result: HttpHelper<Any?>) {
    if (result is HttpHelper.Success) {
        //发送成功
        _uiState.value = UserUiModel(getCode = true)
    } else if (result is HttpHelper.Error) {
        //发送失败
        _uiState.value = UserUiModel(showError = result.exception.message)
    }
}
