/*
 * Turns a finished group-notice response into a UI state, with the same outcomes as
 * operationGroupNoticeRequest.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.operationGroupNoticeAllResult(result: HttpHelper<Any>) {
    // Other result types fall through and leave the current state as it is.
    if (result is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(operationGroupNotice = true)
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamManagerUiModel(showError = result.exception.message)
    }
}
