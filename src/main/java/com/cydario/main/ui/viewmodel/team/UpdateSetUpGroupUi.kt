/*
 * Turns the set-up-group HTTP result into a new TeamManagerUiModel: success sets setUpGroup, and
 * an error sets showError to an empty string. Any other result changes nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

internal fun updateSetUpGroupUi(result: HttpHelper<*>, model: TeamManagerViewModel,) {
    if (result is HttpHelper.Success) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(setUpGroup = true)
    } else if (result is HttpHelper.Error) {
        model._uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(showError = "")
    }
}
