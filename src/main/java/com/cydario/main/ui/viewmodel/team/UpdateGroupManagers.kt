/*
 * Publishes a manager list through the getGroupMemberInfo field of a new UI model.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.velretia.socket.xmpp.db.model.Member

fun TeamManagerViewModel.updateGroupManagers(managers: List<Member>) {
    this._uiState.value = TeamManagerUiModel(
        getGroupMemberInfo = managers
    )
}
