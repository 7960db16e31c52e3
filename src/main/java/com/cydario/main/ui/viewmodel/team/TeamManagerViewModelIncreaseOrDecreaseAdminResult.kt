/*
 * Turns an admin add-or-remove HTTP result into a new TeamManagerUiModel and sets it on the view
 * model's _uiState.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper

internal fun applyIncreaseOrDecreaseAdminResult(model: TeamManagerViewModel, result: HttpHelper<Any>) {
    // Each branch builds a whole new model, so its other fields take their defaults; any other
    // result type changes nothing.
    when (result) {
        is HttpHelper.Success<*> ->
            model._uiState.setValue(TeamManagerViewModel.TeamManagerUiModel(increaseOrDecreaseAdmin = true))
        is HttpHelper.Error ->
            model._uiState.setValue(
                TeamManagerViewModel.TeamManagerUiModel(
                    showError = result.exception.message
                )
            )
    }
}
