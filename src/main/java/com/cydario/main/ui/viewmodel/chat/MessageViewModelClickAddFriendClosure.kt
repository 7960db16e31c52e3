/*
 * Sends a friend request to the target named by the view model's session id. It reports success or
 * the error message through the UI state, switching to the main dispatcher only for that write.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.http.toJsonRequestBody

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModelClickAddFriendClosure(private val viewModel: MessageViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The session id is used as targetId, mark is sent empty, and addMode is fixed at "2".
        val map = hashMapOf(
            "mark" to "",
            "targetId" to viewModel.sessionId,
            "userId" to getUserId().toString(),
            "addMode" to "2"
        )
        // Unlike the other requests, this map is sent as a JSON request body rather than as a
        // plain map.
        val result = viewModel.httpHelper.addFriends(map.toJsonRequestBody())
        withContext(Dispatchers.Main){
            if (result is HttpHelper.Success<*>){
                viewModel._uiState.value = MessageViewModel.MessageUiModel(addFriends = true)
            }else if (result is HttpHelper.Error){
                viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
            }
        }
    }
}
