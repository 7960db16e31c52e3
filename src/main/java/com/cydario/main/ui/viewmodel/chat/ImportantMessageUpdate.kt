/*
 * Publishes the list of important messages to the view model's UI state when the request
 * succeeded.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CollectModel

class ImportantMessageUpdate(
    private val result: HttpHelper<List<CollectModel>>,
    private val viewModel: MessageViewModel,
) {
    fun run() {
        // An error result is ignored, so the current state stays unchanged.
        if (result is HttpHelper.Success)
            viewModel._uiState.value = MessageViewModel.MessageUiModel(
                getImportantMessage = result.data,
            )
    }
}
