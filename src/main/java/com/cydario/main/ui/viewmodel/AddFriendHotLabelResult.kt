/*
 * Turns a hot-label HTTP result into the view model's UI state. A Success becomes a new
 * FriendUiModel with only hotLabel set from the JsonObject data. An Error becomes one with only
 * showError set to the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.AddFriendViewModel.FriendUiModel

internal fun AddFriendViewModel.applyHotLabelResult(result: HttpHelper<JsonObject?>) {
    when (result) {
        is HttpHelper.Success<*> ->
            _uiState.value = FriendUiModel(
                hotLabel = result.data as JsonObject?
            )
        is HttpHelper.Error ->
            _uiState.value = FriendUiModel(
                showError = result.exception.message
            )
    }
}
