/*
 * Publishes only failures of a privacy-setting update: an Error sets showError, and any other
 * result leaves _uiState untouched.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.SecuritySetViewModel.UserUiModel

/**
 * 更新隐私设置状态Error -> UI
 */
fun SecuritySetViewModel.modifyPrivacyErrorUpdate(result: HttpHelper<Any>) {
    if (result is HttpHelper.Error) {
        _uiState.value = UserUiModel(showError = result.exception.message)
    }
}
