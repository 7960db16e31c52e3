/*
 * Replaces the view model's UI state with the group voice status from the result; a non-Success
 * result fails the cast.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.MultipleVoiceStatus

class GroupVoiceStatusUpdate(
    private val viewModel: MessageViewModel,
    private val result: HttpHelper<MultipleVoiceStatus>
) {
    fun run() {
        viewModel._uiState.value = MessageViewModel.MessageUiModel(
            getGroupVoiceStatus = (result as HttpHelper.Success).data
        )
    }
}
