/*
 * Shows loading on the main thread, sends the add-friend body through the view model's HttpHelper,
 * then returns to Main to replace the UI state with a FriendUiModel built from the outcome. The
 * CoroutineScope argument is never used.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a friend request; uses [map] as the request body when given, otherwise builds it from the view model.
 */
class AddFriendViewModelAddFriendClosure(
    private val viewModel: AddFriendViewModel,
    private val map: HashMap<String, String>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // Every value is turned into a string so the JSON body holds only strings; a null
        // verifInfo value becomes the text "null".
        val resultMap = map ?: hashMapOf(
            "mark" to viewModel.verifInfo.value.toString(),
            "targetId" to viewModel.userId,
            "userId" to userId,
            "addMode" to viewModel.addMode.toString()
        )
        val result = viewModel.httpHelper.addFriends(resultMap.toJsonRequestBody())
        withContext(Dispatchers.Main) {
            // Success sets only addFriends and Error sets only showError, so other fields take
            // their constructor defaults; any other result leaves the state as it was.
            when (result) {
                is HttpHelper.Success<*> -> {
                    viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                        addFriends = true
                    )
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                        showError = result.exception.message
                    )
                }
                else -> {}
            }
        }
    }
}
