/*
 * Applies an already fetched HttpHelper result to uiState. There is no loading call and no
 * dispatcher switch, so uiState is set on whatever dispatcher runs this closure.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

class GroupFriendViewModelGetGroupingClosure1x1(
    private val viewModel: GroupFriendViewModel,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Success fills groupingList with IGroup items, not groupList, and Error passes the
        // exception message on as a toast.
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = GroupFriendViewModel.FriendUiModel(
                    groupingList = result.data as MutableList<IGroup>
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
