/*
 * Turns the auto-task-card response into UI state by setting autoTaskCardOpen or showError2; a
 * null body or a missing key changes nothing.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.autoTaskCardOpenResult(data: HttpHelper<JsonObject>) {
    if (data is HttpHelper.Success) {
        if (data.data != null) {
            // Only the key's presence is checked, so its value is never read, even when it is
            // false.
            if (data.data!!.has("autoTaskOpen")) {
                _uiState.value = FindUiModel(
                    autoTaskCardOpen = true
                )
            }
        }
    } else if (data is HttpHelper.Error) {
        _uiState.value = FindUiModel(
            showError2 = data.exception.message
        )
    }
}
