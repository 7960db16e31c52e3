/*
 * Maps the member-removal result to the view model's state: success sets delGroupMember, an error
 * sets showError to the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal class RemoveTeamUpdate(
    private val result: HttpHelper<*>,
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        // Results that are neither Success nor Error reach the empty branch and leave the state
        // unchanged.
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value =
                    UserInfoViewModel.FriendUiModel(
                        delGroupMember = true,
                    )
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    showError = result.exception.message,
                )
            }

            else -> {}
        }
    }
}
