/*
 * Loads the user's groups, optionally filtered by role, and publishes the response as a new UI
 * state. The loading indicator is shown on Main only when isDialog is true. The request runs in
 * the caller's context, and the resulting state is set back on Main.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.NotificationSetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationSetViewModel.getUserGroupByRole(isDialog: Boolean, role: Int) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showLoading()
        }
    }
    val map = HashMap<String, String>()
    // A role of zero or below sends no role parameter, so the request is unfiltered.
    if (role > 0) map["role"] = role.toString()
    val http = httpHelper.getUserGroupByRole(map)
    withContext(Dispatchers.Main) {
        when (http) {
            is HttpHelper.Success -> {
                // Role 1 (the groups I created) fills getUserGroupByRole2, which that page reads;
                // every other role, including the unfiltered case, fills getUserGroupByRole.
                if (role == 1) {
                    _uiState.value = UserUiModel(getUserGroupByRole2 = http.data)
                } else {
                    _uiState.value = UserUiModel(getUserGroupByRole = http.data)
                }
            }

            is HttpHelper.Error -> _uiState.value = UserUiModel(getUserGroupByRoleError = http.exception.message)
        }
    }
}
