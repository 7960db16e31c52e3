/*
 * Maps the blacklist-member result to a new UI model, with a true flag on success or the error
 * message on failure.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

internal fun TeamManagerViewModel.blacklistGroupMemberShowResult(it: HttpHelper<*>) {
    if (it is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(blacklistGroupMember = true)
    } else if (it is HttpHelper.Error) {
        // Any other HttpHelper state leaves the UI state unchanged.
        _uiState.value = TeamManagerUiModel(showError = it.exception.message)
    }
}
