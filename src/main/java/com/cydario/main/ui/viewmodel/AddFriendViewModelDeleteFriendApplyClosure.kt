/*
 * Deletes one friend application by its numeric id, following the same steps as the add-friend
 * closure: loading on Main, the request, then a fresh FriendUiModel set on Main.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFriendViewModelDeleteFriendApplyClosure(
    private val viewModel: AddFriendViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // The id is sent as a plain string map, not a JSON body; for example, 42 is sent as "42".
        val params = hashMapOf(
            "id" to id.toString()
        )
        val result = viewModel.httpHelper.deleteFriendApply(params)
        withContext(Dispatchers.Main) {
            // Only Success or Error change the state.
            when (result) {
                is HttpHelper.Success<*> -> {
                    viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                        deleteFriendApply = true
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
