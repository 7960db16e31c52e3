/*
 * Loads the blacklist through httpHelper and replaces _uiState with either the list or the error
 * message. State is only written on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取加入黑名单用户信息
 */
internal suspend fun PrivacySetViewModel.getMessagingBlack() {
    // Loading is shown on the main thread before the request, and the fetch then runs on the
    // caller's context.
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val receiveHelper = httpHelper.getMessagingBlack()
    withContext(Dispatchers.Main) {
        when (receiveHelper) {
            is HttpHelper.Success -> {
                // Each result replaces the whole state with a new UserUiModel holding only the
                // list, copied into a mutable list.
                _uiState.value = PrivacySetViewModel.UserUiModel(getMessagingBlack = (receiveHelper.data.toMutableList()))
            }

            is HttpHelper.Error -> {
                _uiState.value =
                    PrivacySetViewModel.UserUiModel(showError = receiveHelper.exception.message)
            }
        }
    }
}
