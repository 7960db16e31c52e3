/*
 * Adds the user to the group named by the view model's session id. It shows loading on the main
 * dispatcher and builds the request from the logged-in user and the source. Then it posts the
 * returned data or the error message to the UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModelAddGroupClosure(private val viewModel: MessageViewModel, private val source: Int) :
    suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
         val map = hashMapOf(
             "userId" to getUserId().toString(),
             "userMark" to loginUserInfo()?.showName.toString(),
             "source" to source.toString(),
             "groupId" to viewModel.sessionId
         )
        // The request runs on the caller's dispatcher, and only the UI calls switch to Main.
        val result = viewModel.httpHelper.addGroup(map)
        withContext(Dispatchers.Main){
            if (result is HttpHelper.Success){
                // Unlike the emoji and friend requests, this publishes the response data itself
                // rather than a true flag.
                viewModel._uiState.value = MessageViewModel.MessageUiModel(addGroup = result.data)
            }else if (result is HttpHelper.Error){
                viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
            }
        }
    }
}
