/*
 * Publishes a blacklist result to the UI state as a new model holding the member list on Success
 * or the exception message on Error.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.updateGroupBlacklistState(helper: HttpHelper<List<Member>>) {
    if (helper is HttpHelper.Success) {
        _uiState.value = TeamManagerUiModel(
            getGroupBlacklist = helper.data,)
    } else if (helper is HttpHelper.Error) {
        _uiState.value = TeamManagerUiModel(
            showError = helper.exception.message
        )
    }
}
