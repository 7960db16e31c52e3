/*
 * Turns a remark update's HTTP result into UI state for GroupFriendViewModel, writing _uiState, so
 * ModifyRemarksAndGrouping calls it on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal class ModifyRemarksResult(
    private val result: HttpHelper<*>,
    private val isDialog: Boolean,
    private val viewModel: GroupFriendViewModel
) {
    fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                // On success, state changes only in dialog mode: the screen then finishes.
                if (isDialog) {
                    viewModel._uiState.value = GroupFriendViewModel.FriendUiModel(
                        modifyRemarksAndGrouping = true
                    )
                }
            }

            is HttpHelper.Error -> {
                // An error replaces the state whatever isDialog is, keeping only the exception
                // message.
                viewModel._uiState.value =
                    GroupFriendViewModel.FriendUiModel(showError = result.exception.message)
            }
        }
    }
}
