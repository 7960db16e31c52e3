/*
 * Turns an invite-record result into a new UI state for the invite view model.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal suspend fun inviteRecordResult(result: HttpHelper<JsonObject>, viewModel: InviteViewModel) {
    when (result) {
        is HttpHelper.Success -> {
            // The JsonObject payload is passed unchanged as inviteRecord.
            viewModel._uiState.value = InviteViewModel.UserUiModel(inviteRecord = result.data)
        }
        is HttpHelper.Error -> {
            // A failed request sets only showError, from the exception's message.
            viewModel._uiState.value = InviteViewModel.UserUiModel(showError = result.exception.message)
        }
    }
}
