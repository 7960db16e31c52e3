package com.cydario.main.ui.viewmodel.chat

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.ManagerRecentUiModel

/**
 * Publishes the group count result, or the error message, to the UI state.
 */
internal fun ManagerRecentViewModel.applyGroupCount(result: HttpHelper<JsonObject>) {
    // Each outcome replaces the whole UI model, so a success clears any earlier error; other
    // result states leave the state unchanged.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = ManagerRecentUiModel(groupCount = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = ManagerRecentUiModel(showError = result.exception.message)
        }

        else -> Unit
    }
}
