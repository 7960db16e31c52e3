/*
 * Replaces the UI state with one carrying the exception's message; the result must be an Error, or
 * the cast throws.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.db.model.GroupVo

class TeamInfoError(
    private val viewModel: MessageViewModel,
    private val result: HttpHelper<GroupVo>
) {
    fun run() {
        viewModel._uiState.value = MessageViewModel.MessageUiModel(
            showError = (result as HttpHelper.Error).exception.message,
        )
    }
}
