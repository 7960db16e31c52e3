/*
 * Replaces the view model's UI state with a model holding the result's data; run expects a
 * Success, and any other result fails the cast.
 */
package com.cydario.main.ui.viewmodel.chat

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

class EnterSquareUpdate(
    private val viewModel: MessageViewModel,
    private val result: HttpHelper<JsonObject>
) {
    fun run() {
        viewModel._uiState.value = MessageViewModel.MessageUiModel(
            enterSquare = (result as HttpHelper.Success).data,
        )
    }
}
