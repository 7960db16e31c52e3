/*
 * Loads the user's friend groupings. Loading is shown on Main, a request keyed "userId" is built
 * from the view model's userId, and getFriendsGrouping is awaited. The list or the error message
 * is then published to uiState on Main.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupFriendViewModelGetFriendsGroupingClosure(
    private val viewModel: GroupFriendViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // A fresh map is built on every call, so no caller state is touched.
        val hashMap: HashMap<String, String> = hashMapOf("userId" to viewModel.userId.toString())
        val result = viewModel.httpHelper.getFriendsGrouping(hashMap)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // The generic cast is unchecked because of erasure. A payload that is not a
                    // list fails here, while wrong element types fail only when the items are
                    // read.
                    viewModel._uiState.value = GroupFriendViewModel.FriendUiModel(
                        groupList = result.data as MutableList<GroupingInfo>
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
