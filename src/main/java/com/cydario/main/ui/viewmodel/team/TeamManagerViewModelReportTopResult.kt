/*
 * Turns a report-top response into a new UI state: a success flag or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.reportTopResult(result: HttpHelper<Any>) {
    // Any result other than Success or Error leaves the state unchanged.
    if (result is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(reportTop = true)
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamManagerUiModel(showError = result.exception.message)
    }
}
