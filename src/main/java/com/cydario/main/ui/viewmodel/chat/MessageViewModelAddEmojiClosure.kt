/*
 * Calls the HTTP helper's addEmoji with the given map, then on the main dispatcher publishes an
 * addEmoji flag or the error message to the view model's UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModelAddEmojiClosure(private val viewModel: MessageViewModel, private val map: HashMap<String, String>) :
    suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.httpHelper.addEmoji(map)
        withContext(Dispatchers.Main){
            // Only success is recorded, and the response data is ignored; any other result leaves
            // the state unchanged.
            if (result is HttpHelper.Success<*>){
                viewModel._uiState.value = MessageViewModel.MessageUiModel(addEmoji = true)
            }else if (result is HttpHelper.Error){
                viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
            }
        }
    }
}
