/*
 * Turns an invite-reason result, a list of strings, into a new UI state for the invite view model.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal suspend fun inviteReasonResult(result: HttpHelper<List<String>>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            // The list is passed through unchanged as inviteReason.
            viewModel._uiState.value = InviteViewModel.UserUiModel(inviteReason = result.data)
        }
        is HttpHelper.Error -> {
            // The error branch passes the exception message as showError.
            viewModel._uiState.value = InviteViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
