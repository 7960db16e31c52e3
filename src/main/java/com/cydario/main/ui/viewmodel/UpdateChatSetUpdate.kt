/*
 * Publishes the chat-settings update result as a new FriendUiModel: success sets updateChatSet, an
 * error carries the exception message in showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

internal class UpdateChatSetUpdate(
    private val result: HttpHelper<*>,
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        // Each write replaces the whole model, and results that are neither Success nor Error
        // change nothing.
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    updateChatSet = true,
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
