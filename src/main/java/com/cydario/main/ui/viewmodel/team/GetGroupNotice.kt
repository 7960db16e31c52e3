/*
 * Fetches the group notice, tagged with the view model's type, and publishes either the notice or
 * the error message to the UI state on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TeamManagerViewModel.getGroupNotice(map: java.util.HashMap<String, String>) {
    // Mutates the caller's map, and any existing type entry is overwritten.
    map["type"] = type.toString()
    val result = httpHelper.getGroupNotice(map)
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = TeamManagerUiModel(
                getGroupNotice = result.data,
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = TeamManagerUiModel(
                showError = result.exception.message
            )
        }
    }
}
