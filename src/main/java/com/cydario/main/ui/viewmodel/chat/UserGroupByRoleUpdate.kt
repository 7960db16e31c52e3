/*
 * Refills the group list of tab num from a fetch result and publishes either the groups or the
 * error message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.ManagerRecentUiModel

internal fun ManagerRecentViewModel.updateUserGroupByRole(
    num: Int,
    result: HttpHelper<List<Group>>
) {
    //更新UI
    tabsGroup[num].second.clear()
    if (result is HttpHelper.Success<List<Group>>) {
        if (!result.data.isNullOrEmpty()) {
            tabsGroup[num].second.addAll(result.data!!)
        }
    }
    if (result is HttpHelper.Success<List<Group>>) {
        // result.data is published as is, even when it is null or empty.
        _uiState.value = ManagerRecentUiModel(getUserGroupByRole = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = ManagerRecentUiModel(getUserGroupByRoleError = result.exception.message)
    }
}
