/*
 * Sends an add-friend request as a suspend action. It shows loading on the main thread, serializes
 * the map to a JSON request body and calls addFriends on the view model's httpHelper. It then
 * writes the outcome to _uiState, back on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddFriendViewModelAddFriendAction(
    private val map: HashMap<String, String>,
    private val viewModel: AddFriendViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        val body = map.toJsonString().toJsonRequestBody()
        val repository = viewModel.httpHelper
        // The request runs in the caller's context; only the UI updates are moved to
        // Dispatchers.Main.
        val result = repository.addFriends(body)
        withContext(Dispatchers.Main) {
            // A result that is neither Success nor Error leaves _uiState untouched.
            if (result is HttpHelper.Success) {
                viewModel._uiState.value =
                    AddFriendViewModel.FriendUiModel(
                        addFriends = true,
                    )
            } else if (result is HttpHelper.Error) {
                viewModel._uiState.value =
                    AddFriendViewModel.FriendUiModel(
                        showApplyError = (result).exception.message,
                    )
            }
        }
    }
}
