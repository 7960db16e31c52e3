/*
 * Maps a group-member change response onto a new UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.modifyGroupMemberResult(result: HttpHelper<Any>) {
    // Only Success and Error change the state; any other HttpHelper result leaves it untouched.
    if (result is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(
            modifyGroupMember = true
        )
    } else if (result is HttpHelper.Error) {
        _uiState.value =
            TeamManagerUiModel(showError = result.exception.message)
    }
}
