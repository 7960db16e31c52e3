/*
 * Publishes a fetched group-member detail to the UI state on the main thread: the Member becomes
 * getGroupMemberDetail, an error becomes showError, and other results are ignored.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamMemberViewModel.groupMemberDetailShowResult(result: HttpHelper<Member>) {
    withContext(Dispatchers.Main) {

        when(result){
            is HttpHelper.Success -> {
                _uiState.value = FriendUiModel(
                    getGroupMemberDetail = result.data,
                )
            }
            is HttpHelper.Error -> {
                // Replaces the whole state, so a previously loaded member detail is dropped from
                // it.
                _uiState.value = FriendUiModel(
                    showError = result.exception.message
                )
            }
            else -> null
        }
    }
}
