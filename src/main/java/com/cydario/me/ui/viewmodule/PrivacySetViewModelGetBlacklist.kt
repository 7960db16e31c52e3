/*
 * Fetches the blacklist from the server and publishes the returned data, or the error message, as
 * a new UI state on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取黑名单列表
 */
suspend fun PrivacySetViewModel.getBlacklist() {
    val blacklist = httpHelper.getBlacklist()
    withContext(Dispatchers.Main) {
        when (blacklist) {
            is HttpHelper.Success -> {
                // The response data goes to the UI as is, with no filtering.
                _uiState.value = UserUiModel(
                    getBlacklist = blacklist.data
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = UserUiModel(
                    showError = blacklist.exception.message
                )
            }
        }
    }
}
