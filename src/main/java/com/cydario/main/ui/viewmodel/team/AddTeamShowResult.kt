/*
 * Turns the add-team HTTP result into a new UI model that carries the returned JSON on success or
 * the exception message on error.
 */
package com.cydario.main.ui.viewmodel.team

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

internal fun TeamManagerViewModel.addTeamShowResult(it: HttpHelper<JsonObject>) {
    if (it is HttpHelper.Success) {
        // A fresh model replaces the whole state, so earlier flags are not kept.
        _uiState.value = TeamManagerUiModel(addGroup = it.data)
    } else if (it is HttpHelper.Error) {
        _uiState.value = TeamManagerUiModel(showError = it.exception.message)
    }
}
