/*
 * Maps a binding-invited request result onto the invite view model's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal suspend fun bindingInvitedResult(result: HttpHelper<Any>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            viewModel._uiState.value = InviteViewModel.UserUiModel(bindingInvited = true)
        }
        is HttpHelper.Error -> {
            viewModel._uiState.value = InviteViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
