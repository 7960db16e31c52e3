/*
 * Turns a member-list HTTP result into UI state: success publishes the members, and error
 * publishes the exception message.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper

internal fun TeamManagerViewModel.applySpeakListResult(result: HttpHelper<List<Member>>) {
    // Each branch builds a fresh UI model, so any earlier team or invite data is dropped.
    when (result) {
        is HttpHelper.Success -> _uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(getGroupMemberInfo = result.data)

        is HttpHelper.Error -> _uiState.value =
            TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)
    }
}
