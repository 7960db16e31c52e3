/*
 * Hides the remove-team dialog, then calls the delete-member endpoint and replaces the UI state
 * with the result. Every state write is switched onto the main dispatcher, while the request runs
 * in the caller's context.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.ext.userId as currentUserId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun TeamMemberViewModel.removeTeamConfirm() {
    withContext(Dispatchers.Main) {
        // Changes the current state in place and assigns it back; if the state is null, it stays
        // null.
        _uiState.value = _uiState.value?.apply {
            isRemoveTeamDialogShow = false
        }
    }
    val body = toJsonRequestBody(hashMapOf<String, String>()
        .apply {
            this["groupId"] = "$teamId"
            this["groupUserId"] = "$userId"
            // "id" is the logged-in user, not the member being removed
            this["id"] = currentUserId
        })
    // Either branch replaces the whole state with a fresh model, so any flags set earlier are
    // dropped.
    when (val res = httpHelper.delGroupMember(body)) {
        is HttpHelper.Success -> {
            withContext(Dispatchers.Main) {
                _uiState.value = TeamMemberViewModel.FriendUiModel(delGroupMember = true)
            }
        }
        is HttpHelper.Error -> {
            withContext(Dispatchers.Main) {
                _uiState.value = TeamMemberViewModel.FriendUiModel(showError = res.exception.message)
            }
        }
    }
}
