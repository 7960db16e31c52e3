/*
 * Turns the examine-setting HTTP result into a new TeamManagerUiModel: success sets setExamine,
 * and an error carries the exception message. Any other result changes nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

internal fun updateSetExamineUi(result: HttpHelper<*>, model: TeamManagerViewModel,) {
    if (result is HttpHelper.Success) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(setExamine = true)
    } else if (result is HttpHelper.Error) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)
    }
}
