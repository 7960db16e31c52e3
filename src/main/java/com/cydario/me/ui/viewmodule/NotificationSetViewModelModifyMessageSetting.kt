/*
 * Sends a message-setting change for the current user and reports the outcome through _uiState on
 * the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NotificationSetViewModel.modifyMessageSettingRequest(map: HashMap<String, String>) {
    // This writes into the caller's map, and a null userId is sent as an empty string.
    map.put("userId", userId.orEmpty())
    val result = httpHelper.modifyMessageSetting(map)
    // Only Success and Error are handled, so any other result type leaves _uiState unchanged.
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = NotificationSetViewModel.UserUiModel(
                modifyMessageSetting = true
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = NotificationSetViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
