/*
 * Turns the result of an admin role change into view-model state, and updates the held member's
 * role only when the request succeeded.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

private class AdminRoleUpdate(
    private val result: HttpHelper<Any>,
    private val viewModel: TeamMemberViewModel,
    private val role: Int
) {
    fun execute() {
        if (result is HttpHelper.Success) {
            // If no member is held, this is skipped, but the success state is still published.
            viewModel.member?.role = role
            viewModel._uiState.value = TeamMemberViewModel.FriendUiModel(increaseOrDecreaseAdmin = true)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                TeamMemberViewModel.FriendUiModel(adminError = result.exception.message)
        }
    }
}
