/*
 * Sends a nickname change built from the given map as a JSON body, then publishes either a success
 * flag or the error message as new UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ModifyNicknameTask(
    private val map: HashMap<String, String>,
    private val viewModel: TeamMemberViewModel
) {
    suspend fun execute() {
        // Loading is shown on the main thread before the request starts.
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        val body = map.toJsonRequestBody()
        // The request runs on the caller's dispatcher, between the two main-thread blocks.
        val result = viewModel.httpHelper.modifyNickname(body)
        // State writes switch back to the main thread.
        withContext(Dispatchers.Main) {
            if (result is HttpHelper.Success) {
               viewModel._uiState.value = TeamMemberViewModel.FriendUiModel(modifyNickname = true)
            } else if (result is HttpHelper.Error) {
                viewModel._uiState.value = TeamMemberViewModel.FriendUiModel(showError = result.exception.message)
            }
        }
    }
}
