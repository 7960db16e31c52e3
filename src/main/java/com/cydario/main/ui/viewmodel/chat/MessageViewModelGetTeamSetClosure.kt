/*
 * Fetches the team chat settings for the session's group and publishes them to the view model's UI
 * state, requesting on the caller's dispatcher and updating state on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModelGetTeamSetClosure(
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each outcome replaces the whole state with a new MessageUiModel, leaving its other fields at
     * their defaults.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.httpHelper.getTeamSet(hashMapOf("groupId" to viewModel.sessionId))
        // 切换到主线程以处理结果
        withContext(Dispatchers.Main) {
            // The team chat set is passed on as read.
            when (result) {
                is HttpHelper.Success -> viewModel._uiState.value = MessageUiModel(getTeamSet = result.data)
                is HttpHelper.Error -> viewModel._uiState.value = MessageUiModel(showError = result.exception.message)
            }
        }
    }
}
