package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the result of loading new friend applications to the UI state.
 */
class AddFriendViewModelGetNewFriendsClosure1x1(
    private val viewModel: AddFriendViewModel,
    private val result: HttpHelper
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs without switching dispatcher, so the caller must already be on a thread where setting
     * the UI state is allowed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (result) {
            is HttpHelper.Success<*> -> {
                // The cast to the list type is unchecked, so wrong element types surface only when
                // items are read.
                viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                    newFriendApplyLis = result.data as List<ValFriendEnti>
                )
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value = AddFriendViewModel.FriendUiModel(
                    error = result.exception.message
                )
            }
            else -> {}
        }
    }
}
