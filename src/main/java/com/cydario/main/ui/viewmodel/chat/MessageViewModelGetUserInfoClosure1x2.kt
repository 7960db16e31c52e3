/*
 * Publishes a user-info result fetched elsewhere to the view model's UI state, without switching
 * dispatchers, so the caller picks the thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import kotlinx.coroutines.CoroutineScope
import com.velretia.socket.xmpp.db.model.User

class MessageViewModelGetUserInfoClosure1x2(
    private val viewModel: MessageViewModel,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 在主线程处理结果
        // The cast to User throws if Success carries another type; errors surface as toastMsg.
        when (result) {
            is HttpHelper.Success -> viewModel._uiState.value = MessageUiModel(user = result.data as User?)
            is HttpHelper.Error -> viewModel._uiState.value = MessageUiModel(showError = result.exception.message)
        }
    }
}
