/*
 * Sends the view model's session id as the only request entry, then replaces the whole UI state
 * with a single-field model for either outcome.
 */
package com.cydario.main.ui.viewmodel.chat

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chat settings for the current session and publishes them to the
 * view model's UI state on the main thread.
 */
class MessageViewModelGetChatSetClosure(
    private val viewModel: MessageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The session id goes under the "targetId" key.
        val map: HashMap<String, String> = hashMapOf("targetId" to viewModel.getSessionId())
        val result = viewModel.httpHelper.getChatSet(map)
        // The request runs in the caller's context, and only the state write switches to the main
        // thread.
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // The other fields keep their defaults, and a null payload passes the cast
                    // unchanged.
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(
                        getChatSet = result.data as JsonObject?
                    )
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
