/*
 * Maps the apply-invitation result to a new UI model, with a true flag on success or the error
 * message on failure.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

internal fun TeamManagerViewModel.applyInvitationShowResult(it: HttpHelper<*>) {
    if (it is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(applyInvitation = true)
    } else if (it is HttpHelper.Error) {
        // Throwable.message can be null.
        _uiState.value = TeamManagerUiModel(showError = it.exception.message)
    }
}
