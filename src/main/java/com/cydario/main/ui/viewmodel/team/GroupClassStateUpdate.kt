/*
 * Turns a group class list result into a new TeamUiModel that replaces the old state. On success
 * only groupClass is set, and on error only showError is set.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TeamClsModel

private fun CreateTeamViewModel.updateGroupClassState(result: HttpHelper<List<TeamClsModel>>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = CreateTeamViewModel.TeamUiModel(groupClass = result.data)
        is HttpHelper.Error -> _uiState.value =
            CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
    }
}
