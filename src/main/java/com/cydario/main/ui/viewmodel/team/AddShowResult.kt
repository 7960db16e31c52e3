/*
 * Publishes an add-friend request result to the UI state on the main thread: success sets
 * addFriends, an error carries its exception message, and any other result leaves the state
 * unchanged.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamMemberViewModel.showResult(result: HttpHelper<Any>) {

    withContext(Dispatchers.Main) {

        when(result){
            is HttpHelper.Success -> {
                //发送成功
                _uiState.value = FriendUiModel(
                    addFriends = true,
                )
            }
            is HttpHelper.Error -> {
                // The message can be null when the exception has none.
                _uiState.value = FriendUiModel(
                    showError = result.exception.message
                )
            }
            else -> null
        }
    }
}
