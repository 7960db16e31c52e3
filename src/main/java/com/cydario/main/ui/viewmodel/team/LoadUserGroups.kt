/*
 * Fetches the user's groups, optionally filtered by role. It publishes the result on the main
 * thread, then saves any successful list locally.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupListViewModel.loadUserGroups(isDialog: Boolean, role: Int) {
    // The loading indicator is shown only when isDialog is true.
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showLoadingState()
        }
    }

    val params =
        HashMap<String, String>()
    // A role of zero or below adds no role parameter.
    if (role > 0) {
        params["role"] = role.toString()
    }
    val result: HttpHelper<List<Group>> =
        httpHelper.getUserGroupByRole(params) as HttpHelper<List<Group>>

    withContext(Dispatchers.Main) {
        applyUserGroupResult(result)
    }

    // Cache the fetched groups locally after the UI has been updated
    if (result is HttpHelper.Success) {
        val groups = result.data
        // A success carrying a null list skips the save.
        if (groups != null) {
            GroupManager.getInstance().saveGroups(groups)
        }
    }
}
