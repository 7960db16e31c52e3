/*
 * Requests the status of the session's user and writes either the status data or the error message
 * into the view model's UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModelUserStatusClosure(
    val model: MessageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request uses model.sessionId as userId, and no loading indicator is shown before it.
        val result = model.httpHelper.userStatus(
            hashMapOf(
                "userId" to model.sessionId,
            )
        )
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> model._uiState.value =
                    MessageViewModel.MessageUiModel(userStatus = result.data)
                is HttpHelper.Error -> {
                    model._uiState.value =
                        MessageViewModel.MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
