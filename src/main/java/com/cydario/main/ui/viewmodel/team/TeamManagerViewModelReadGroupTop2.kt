/*
 * Publishes a successful group-top read as UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.readGroupTopResult(result: HttpHelper<JsonObject>) {
    // Errors are dropped here; the state changes only on success and carries the raw JsonObject.
    if (result is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(readGroupTop = result.data)
    }
}
