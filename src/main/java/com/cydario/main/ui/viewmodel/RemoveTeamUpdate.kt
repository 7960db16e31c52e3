package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal class RemoveTeamUpdate(
    private val result: HttpHelper<Any>,
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                // The state is replaced, not merged, so only isRemoveTeam is set on success.
                viewModel._uiState.value =
                    UserInfoViewModel.FriendUiModel(
                        isRemoveTeam = true,
                    )
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    error = result.exception.message,
                )
            }

            else -> {}
        }
    }
}
