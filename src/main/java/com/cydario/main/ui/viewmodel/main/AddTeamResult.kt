/*
 * Maps an add-team HTTP result onto the UI state: success publishes the returned JSON as addGroup,
 * and an error publishes its message through showError4.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.addTeamResult(result: HttpHelper<JsonObject>) {
    if (result is HttpHelper.Success) {
        _uiState.value = FindUiModel(
            addGroup = result.data
        )
    } else if (result is HttpHelper.Error) {
        _uiState.value = FindUiModel(
            showError4 = result.exception.message
        )
    }
}
