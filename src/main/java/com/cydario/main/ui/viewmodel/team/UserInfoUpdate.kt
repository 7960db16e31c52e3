/*
 * Publishes loaded user details as UI state, or publishes an error state when no user was
 * returned.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel

import com.velretia.socket.model.UserLogin

private class UserInfoUpdate(
    private val user: UserLogin?,
    private val viewModel: TeamMemberViewModel
) {
    fun execute() {
        if (user != null) {
            viewModel._uiState.value = TeamMemberViewModel.FriendUiModel(user = user)
        } else {
            viewModel._uiState.value = TeamMemberViewModel.FriendUiModel(showMemberDetailError = "")
        }
    }
}
