/*
 * Deletes a group member by sending the given string map as a JSON request body. It then moves to
 * the main thread to publish the result into the view model's UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.deleteGroupMember(map: HashMap<String, String>) {
    val requestBody = map.toJsonRequestBody()
    val result = httpHelper.delGroupMember(requestBody)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // Each outcome assigns a fresh MessageUiModel, so any fields from the previous
                // state are not kept.
                _uiState.value = MessageUiModel(delGroupMember = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = MessageUiModel(
                    showError = result.exception.message,
                )
            }
            else -> {}
        }
    }
}
