/*
 * Deletes a grouping as a suspend lambda over a CoroutineScope. It first shows loading on the main
 * dispatcher and writes the user id into the caller's map. It then awaits delGrouping in the
 * calling context and returns to Main to publish a delGrouping flag or an error message through
 * uiState.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupFriendViewModelDelGroupingClosure(
    private val viewModel: GroupFriendViewModel,
    private val hashMap: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // This mutates the map the caller passed in, and any "id" already present is overwritten
        // by the user id.
        hashMap["id"] = userId.toString()
        val result = viewModel.httpHelper.delGrouping(hashMap)
        withContext(Dispatchers.Main) {
            // Either branch replaces uiState with a new FriendUiModel that sets only one named
            // field.
            when (result) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value = GroupFriendViewModel.FriendUiModel(
                        delGrouping = true
                    )
                }

                is HttpHelper.Error -> {
                    viewModel._uiState.value = GroupFriendViewModel.FriendUiModel(
                        showToastMessage = result.exception.message
                    )
                }
            }
        }
    }
}
