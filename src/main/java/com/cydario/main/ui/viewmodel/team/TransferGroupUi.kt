/*
 * Turns a group-transfer HTTP result into a new TeamManagerUiModel: success sets transferGroup,
 * and an error carries the exception message. Any other result leaves the UI state unchanged.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

internal fun transferGroupUi(result: HttpHelper<*>, model: TeamManagerViewModel,) {
    if (result is HttpHelper.Success) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(transferGroup = true)
    } else if (result is HttpHelper.Error) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)

    }
}
