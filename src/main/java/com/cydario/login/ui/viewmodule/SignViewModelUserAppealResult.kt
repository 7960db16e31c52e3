/*
 * Turns the appeal response into UI state. Each branch replaces the whole UserUiModel, so fields
 * set by earlier states are dropped.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal fun SignViewModel.updateAppealState(httpHelper: HttpHelper<Any?>) {
    when (httpHelper) {
        is HttpHelper.Success -> {
            _uiState.value = SignViewModel.UserUiModel(userAppeal = true)
        }
        is HttpHelper.Error -> {
            _uiState.value = SignViewModel.UserUiModel(showError = httpHelper.exception.message)
        }
    }
}
