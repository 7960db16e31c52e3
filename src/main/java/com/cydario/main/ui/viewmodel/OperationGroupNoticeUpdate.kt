/*
 * Turns the group-notice request outcome into a new FriendUiModel on the view model's state;
 * OperationGroupNoticeRequest calls it on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal class OperationGroupNoticeUpdate(
    private val result: HttpHelper<*>,
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        // Each branch replaces the whole model, so earlier flags are not kept; any other result
        // leaves the state as it was.
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    operationGroupNotice = true,
                )
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    showError = result.exception.message,
                )
            }

        }
    }
}
