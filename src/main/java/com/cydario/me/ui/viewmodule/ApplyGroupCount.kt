/*
 * Turns a group-count response into a new UI state: success publishes the returned JSON as
 * groupCount, and failure publishes the exception message as showError.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.NotificationSetViewModel.UserUiModel

suspend fun NotificationSetViewModel.applyGroupCount(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserUiModel(groupCount = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = UserUiModel(showError = result.exception.message)
        }
    }
}
