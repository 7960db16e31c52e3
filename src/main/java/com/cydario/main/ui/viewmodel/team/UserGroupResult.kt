/*
 * Publishes a user-group fetch result as a new UI state holding the group list or the error
 * message; any other result variant changes nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.GroupListViewModel.GroupListUiModel

internal fun GroupListViewModel.applyUserGroupResult(result: HttpHelper<List<Group>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = GroupListUiModel(getUserGroup = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = GroupListUiModel(showError = result.exception.message)
    }
}
