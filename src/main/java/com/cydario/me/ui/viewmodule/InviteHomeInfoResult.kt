/*
 * Turns an invite home-info result into a new UI state for the invite view model.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal suspend fun inviteHomeInfoResult(result: HttpHelper<JsonObject>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            // The JsonObject payload is passed as inviteHomeInfo; no other field is set.
            viewModel._uiState.value = InviteViewModel.UserUiModel(inviteHomeInfo = result.data)
        }
        is HttpHelper.Error -> {
            // On failure, the new model is built from the exception message alone.
            viewModel._uiState.value = InviteViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
