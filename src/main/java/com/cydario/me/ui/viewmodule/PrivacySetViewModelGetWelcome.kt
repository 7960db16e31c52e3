/*
 * Fetches the welcome-message list and puts either the list or the error message into _uiState as
 * a new UserUiModel.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取欢迎语列表
 */
internal suspend fun PrivacySetViewModel.getWelcome() {
    // Unlike getMessagingBlack, this shows no loading before the fetch, and it runs on the
    // caller's context.
    val receiveHelper = httpHelper.getWelcome()
    withContext(Dispatchers.Main) {
        // Main-thread switch because _uiState.value is set here.
        when (receiveHelper) {
            is HttpHelper.Success -> {
                _uiState.value = PrivacySetViewModel.UserUiModel(getWelcome = (receiveHelper.data.toMutableList()))
            }
            is HttpHelper.Error -> {
                _uiState.value = PrivacySetViewModel.UserUiModel(showError = receiveHelper.exception.message)
            }
        }
    }
}
