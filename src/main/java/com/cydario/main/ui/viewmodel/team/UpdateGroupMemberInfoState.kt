/*
 * Publishes the fetched member list to the UI state as a new model.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper

fun TeamManagerViewModel.updateGroupMemberInfoState(result: HttpHelper<List<Member>>) {
    // This expects a Success, and any other HttpHelper result makes the cast throw.
    _uiState.value = TeamManagerUiModel(
        getGroupMemberInfo = (result as HttpHelper.Success).data
    )
}
