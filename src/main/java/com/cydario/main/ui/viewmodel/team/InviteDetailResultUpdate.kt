/*
 * Turns an invite-detail HTTP result into UI state: success publishes the data, and error
 * publishes the exception message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TeamInviteDetail

internal fun TeamManagerViewModel.applyInviteDetailResult(result: HttpHelper<TeamInviteDetail>) {
    // Each branch replaces the whole UI model, so its other fields fall back to their defaults.
    when (result) {
        is HttpHelper.Success -> _uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(getInviteDetail = result.data)

        is HttpHelper.Error -> _uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)
    }
}
