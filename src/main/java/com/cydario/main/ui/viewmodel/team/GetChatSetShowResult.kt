/*
 * Publishes a fetched chat-settings result to the UI state on the main thread, either the
 * UserChatSet as getChatSet or the error message; other results change nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.UserChatSet
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamMemberViewModel.chatSetShowResult(result: HttpHelper<UserChatSet>) {

    withContext(Dispatchers.Main) {

        when(result){
            is HttpHelper.Success -> {
                // Only getChatSet is set; the other fields of the new model take their defaults.
                _uiState.value = FriendUiModel(
                    getChatSet = result.data,
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = FriendUiModel(
                    showError = result.exception.message
                )
            }
            else -> null
        }
    }
}
