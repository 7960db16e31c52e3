package com.cydario.main.ui.viewmodel.chat

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal class MessageViewModelUserStatusUpdate(
    private val result: HttpHelper<JsonObject>,
    private val viewModel: MessageViewModel
) {
    /**
     * Any result other than Success leaves the current UI state exactly as it was.
     */
    fun invoke() {
        // Only a successful response publishes a new UI state; all other fields start from their defaults
        if (result is HttpHelper.Success) {
            viewModel._uiState.value = MessageViewModel.MessageUiModel(
                userStatus = result.data
            )
        }
    }
}
